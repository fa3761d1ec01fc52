/*
 * Hosts another user's dynamic list. It names itself to the base class before the base
 * onAfterCreate runs, and keeps the started UserDynamicWidgetAuth from its layout in a public
 * field.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.userdynamicauth.UserDynamicWidgetAuth;

public class UserDynamicActivityAuth extends BaseActivity {

    public UserDynamicWidgetAuth userDynamicWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before super.onAfterCreate so that base step already sees this screen's name.
        className = "UserDynamicActivityAuth";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_dynamic_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Taken from the layout set in onCreateContent and stored in the field before being
        // started, so it is reachable once onCreateWidget has run.
        userDynamicWidget = (UserDynamicWidgetAuth) findViewById(R.id.widget);
        userDynamicWidget.start(this);
        return userDynamicWidget;
    }
}
