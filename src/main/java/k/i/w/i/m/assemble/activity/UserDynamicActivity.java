/*
 * Hosts the user dynamic screen. It names itself to the base class before the base onAfterCreate
 * runs, and keeps the started UserDynamicWidget from the layout in a public field.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.userdynamic.UserDynamicWidget;

public class UserDynamicActivity extends BaseActivity {

    public UserDynamicWidget userDynamicWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Assigned before the super call so the base onAfterCreate already sees this screen's
        // name.
        className = "UserDynamicActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_dynamic);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The widget is found in the layout inflated by onCreateContent and started with this
        // activity before being returned.
        userDynamicWidget = (UserDynamicWidget) findViewById(R.id.widget);
        userDynamicWidget.start(this);
        return userDynamicWidget;
    }
}
