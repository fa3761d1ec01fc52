package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.GuardInfo;
import com.flyco.tablayout.SlidingTabLayout;

import app.ui.adapter.TabPagerAdapter;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.guard.guards.GuardFragmentRabbit;
import listener.ClickListener;

/**
 * My guards and who guards me: one GuardFragmentRabbit per tab, its type set before it is created.
 */
public class GuardActivity extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_guard);
    super.onCreateContent(savedInstanceState);
    // The adapter is built after setContentView because bindViews needs the ViewPager and the tab
    // strip from that layout.
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(guards(GuardInfo.MY_GUARD), getString(R.string.guard_tab_my_guard));
    adapter.addFragment(guards(GuardInfo.GUARD_ME), getString(R.string.guard_tab_guard_me));
    adapter.bindViews((ViewPager) findViewById(R.id.viewpager), (SlidingTabLayout) findViewById(R.id.slidingTabLayout));
  }

  /**
   * Each call creates a new fragment and sets its type before the fragment is handed to the
   * adapter. The two types used here are GuardInfo.MY_GUARD and GuardInfo.GUARD_ME, in that tab
   * order.
   */
  private static GuardFragmentRabbit guards(String guardType) {
    GuardFragmentRabbit fragment = new GuardFragmentRabbit();
    fragment.setGuardType(guardType);
    return fragment;
  }

  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    super.onAfterCreate(savedInstanceState);
    setTitle(R.string.guard_title);
    setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
      @Override
      public void onNormalClick(View v) {
        finish();
      }
    });
  }
}
