/*
 * Gift-wall screen with a white title and a white back arrow over a transparent status bar. The
 * back arrow only finishes the activity, and the gift-wall widget from the layout is started and
 * kept in contentWidget.
 */
package k.i.w.i.m.assemble.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.wall.GiftWallWidget;

import listener.ClickListener;

/**
 * 礼物墙主页 .
 */
public class GiftWallActivity extends BaseActivity {

  public GiftWallWidget contentWidget;
  public ClickListener clickListener = new ClickListener() {
    @Override
    public void onNormalClick(View v) {
      finish();
    }
  };

  @Override
  public void addViewAction() {
    super.addViewAction();
    setTitle("礼物墙");
    setTitleTextColor(Color.parseColor("#ffffff"));
    setLeftPic(R.mipmap.icon_back_white, clickListener);
  }

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_gift_wall);
    super.onCreateContent(savedInstanceState);
    // Applied after the superclass content step, this makes the status bar transparent for this
    // screen, which suits the white title and arrow.
    StatusBarHelper.setStatusBarColor(this, R.color.transparent, true);
  }

  @Override
  public CoreWidget onCreateWidget() {
    contentWidget = (GiftWallWidget) findViewById(R.id.widget);
    contentWidget.start(this);
    return contentWidget;
  }
}
