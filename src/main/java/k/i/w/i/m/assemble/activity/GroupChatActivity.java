/*
 * Opens a group conversation. onCreateContent inflates the layout, and onCreateWidget finds the
 * widget under R.id.widget, starts it with this activity and returns it to the base class.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

/**
 * A group's conversation (GroupChatWidget under R.id.widget), param GroupChat.
 */
public class GroupChatActivity extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_group_chat);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public CoreWidget onCreateWidget() {
    CoreWidget widget = (CoreWidget) findViewById(R.id.widget);
    widget.start(this);
    return widget;
  }
}
