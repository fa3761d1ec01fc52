/*
 * Hosts the user transition screen. It names itself to the base class, inflates its layout and
 * starts whatever CoreWidget sits under the widget id.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

public class UserTransitionActivityRabbit extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before super.onAfterCreate so the base step runs with this name.
        className = "UserTransitionActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_usertransiton);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Only the CoreWidget type is needed, so any CoreWidget subclass placed in the layout
        // works here.
        CoreWidget widget = (CoreWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
