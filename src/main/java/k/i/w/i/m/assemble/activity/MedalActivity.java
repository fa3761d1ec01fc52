/*
 * Shows a user's medals. The layout is set in onCreateContent, and onCreateWidget then finds the
 * widget under R.id.widget, starts it with this activity and returns it.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

/**
 * A user's medals (MedalTabWidget under R.id.widget, param UserForm).
 */
public class MedalActivity extends BaseActivity {

  @Override
  public void onCreateContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_medal);
    super.onCreateContent(savedInstanceState);
  }

  @Override
  public CoreWidget onCreateWidget() {
    CoreWidget widget = (CoreWidget) findViewById(R.id.widget);
    widget.start(this);
    return widget;
  }
}
