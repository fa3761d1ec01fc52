/*
 * Hosts the chat screen. It inflates the chat layout, makes the status bar transparent with
 * dark-mode icons, and starts the chat widget found in that layout.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.chat.ChatWidgetRabbit;

/**
 * 聊天界面 .
 */
public class ChatActivityRabbit extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_kiwi_chat);
    super.onCreateContent(savedInstanceState);
    // 设置沉浸式
    StatusBarHelper.setStatusBarColor(this, android.R.color.transparent, true);
    StatusBarHelper.setStatusBarDarkMode(this);
  }

  @Override
  public CoreWidget onCreateWidget() {
    ChatWidgetRabbit widget = (ChatWidgetRabbit) findViewById(R.id.widget);
    widget.start(this);
    return widget;
  }

  @Override
  public boolean hideKeyboard(View v, MotionEvent e) {
    return false;
  }

}
