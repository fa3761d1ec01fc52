/*
 * Lists the families that match a code. onAfterCreate sets the title and a back arrow, then puts
 * one FamilyRecommendFragment into R.id.fl_content. That fragment is pointed at a search url built
 * from the activity's string param.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.model.protocol.bean.TabMenu;
import com.draviria.family.recommend.FamilyRecommendFragment;

import k.i.w.i.m.assemble.R;

import listener.ClickListener;

/** The families found by a family code (the param), as a list of recommended families. */
public class FamilySearchActivity extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_family_search);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    super.onAfterCreate(savedInstanceState);
    setTitle(R.string.family_search_title);
    setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
      @Override
      public void onNormalClick(View v) {
        finish();
      }
    });
    // The fragment is added only on a fresh start. After recreation the fragment manager restores
    // the earlier fragment itself, so adding it again would stack a second copy in fl_content.
    if (savedInstanceState == null) {
      TabMenu tabMenu = new TabMenu();
      // The param is appended as it stands; for example, a param of 123 gives the url
      // search?code=123.
      tabMenu.url = "search?code=" + getParamStr();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.fl_content, FamilyRecommendFragment.newInstance(tabMenu)).commit();
    }
  }
}
