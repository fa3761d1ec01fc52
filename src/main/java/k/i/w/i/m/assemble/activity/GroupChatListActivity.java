/*
 * Shows the group-chat square. onCreateContent sets the layout first, so onCreateWidget can find
 * the widget under R.id.widget, start it with this activity and return it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

/**
 * The group-chat square (GroupChatListWidget under R.id.widget).
 */
public class GroupChatListActivity extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_group_chat_list);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public CoreWidget onCreateWidget() {
    CoreWidget widget = (CoreWidget) findViewById(R.id.widget);
    widget.start(this);
    return widget;
  }
}
