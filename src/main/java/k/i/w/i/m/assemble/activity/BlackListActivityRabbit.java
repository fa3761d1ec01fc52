/*
 * Shows the block list screen. The title bar gets the block list title and a back arrow that
 * closes the activity, and the layout's R.id.widget is cast to the block list widget and started
 * with this activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.blacklist.BlackListBaseActivityRabbit;
import k.i.w.i.m.blacklist.BlackListWidgetRabbit;

import listener.ClickListener;

public class BlackListActivityRabbit extends BlackListBaseActivityRabbit {

  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    super.onAfterCreate(savedInstanceState);
    setTitle(R.string.blacklist);
    setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
      @Override
      public void onNormalClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    // The layout is set before the superclass step so that R.id.widget exists when onCreateWidget
    // looks it up.
    setContentView(R.layout.activity_kiwi_blacklist);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public CoreWidget onCreateWidget() {
    BlackListWidgetRabbit blacklistWidget = (BlackListWidgetRabbit) findViewById(R.id.widget);
    blacklistWidget.start(this);
    return blacklistWidget;
  }

}
