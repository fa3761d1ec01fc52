/*
 * General settings screen built on the about-me base activity. The title bar gets its title and a
 * back arrow that finishes the activity, and the settings widget found in the layout is started
 * with this activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.aboutme.AboutMeBaseActivityRabbit;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.general.GeneralSettingWidget;

import listener.ClickListener;

public class GeneralSettingActivity extends AboutMeBaseActivityRabbit {
  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    super.onAfterCreate(savedInstanceState);
    setTitle("通用设置");
    setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
      @Override
      public void onNormalClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    // Set before the superclass step so that onCreateWidget can find R.id.widget.
    setContentView(R.layout.activity_general_setting);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public CoreWidget onCreateWidget() {
    GeneralSettingWidget widget = (GeneralSettingWidget) findViewById(R.id.widget);
    widget.start(this);
    return widget;
  }

}
