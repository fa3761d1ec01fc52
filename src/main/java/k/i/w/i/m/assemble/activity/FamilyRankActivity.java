/*
 * Shows the family ranking. onCreateContent inflates the layout that holds the widget, and
 * onCreateWidget looks the widget up by R.id.widget, starts it with this activity and returns it.
 * onAfterCreate sets the title and a back arrow that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

import listener.ClickListener;

/**
 * Family rank by day, week and all time (RankForFamilyWidget under R.id.widget).
 */
public class FamilyRankActivity extends BaseActivity {

  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    super.onAfterCreate(savedInstanceState);
    setTitle(R.string.family_rank_title);
    setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
      @Override
      public void onNormalClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_family_rank);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public CoreWidget onCreateWidget() {
    // The lookup depends on the layout set in onCreateContent. Without that layout, findViewById
    // returns null and the start call throws.
    CoreWidget widget = (CoreWidget) findViewById(R.id.widget);
    widget.start(this);
    return widget;
  }
}
