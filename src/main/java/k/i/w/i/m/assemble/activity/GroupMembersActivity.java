package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

/**
 * The members of a group by sex (GroupMembersWidget under R.id.widget), param GroupChat.
 */
public class GroupMembersActivity extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_group_members);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public CoreWidget onCreateWidget() {
    CoreWidget widget = (CoreWidget) findViewById(R.id.widget);
    widget.start(this);
    return widget;
  }
}
