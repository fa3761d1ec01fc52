/*
 * Shows a family's notices in two swipeable tabs. onAfterCreate sets the title and a back arrow,
 * then reads the family id from the activity's string param. It builds one pager adapter holding
 * an exit-notice page and a join-application page, both given that id, and binds the adapter to
 * the pager and the tab strip.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseActivity;
import com.draviria.family.exit.FamilyExitNotifyFragment;
import com.draviria.family.joinapply.FamilyApplyListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.ui.adapter.TabPagerAdapter;
import k.i.w.i.m.assemble.R;

import listener.ClickListener;

/** A family's notices (the param is the family id): exit notices and join applications, one tab each. */
public class FamilyNoticeActivity extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_family_notice);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    super.onAfterCreate(savedInstanceState);
    setTitle(R.string.family_notice_title);
    setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
      @Override
      public void onNormalClick(View v) {
        finish();
      }
    });
    // The same id goes to both fragments. Each fragment also gets a fixed tag, "exit" or "apply",
    // as its first argument.
    String familyId = getParamStr();
    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(FamilyExitNotifyFragment.newInstance("exit", familyId), getString(R.string.family_notice_exit));
    adapter.addFragment(FamilyApplyListFragment.newInstance("apply", familyId), getString(R.string.family_notice_apply));
    // Both fragments are added before binding. refreshTabs is called last, once the adapter holds
    // both pages and knows its views.
    adapter.bindViews((ViewPager) findViewById(R.id.vp), (SlidingTabLayout) findViewById(R.id.stl_top));
    adapter.refreshTabs();
  }
}
