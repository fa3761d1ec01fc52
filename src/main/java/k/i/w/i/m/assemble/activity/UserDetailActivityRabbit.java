/*
 * Hosts the user detail screen with a transparent status bar and no statistics recording. The
 * started UserDetailWidgetRabbit is kept in a field, and a result is set each time the screen
 * closes.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.userdetail.UserDetailWidgetRabbit;

public class UserDetailActivityRabbit extends BaseActivity {

    /**
     * Assigned in onCreateWidget and null before that runs.
     */
    public UserDetailWidgetRabbit userDetailWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rabbit_user_detail);
        super.onCreateContent(savedInstanceState);
        setNeedStatistical(false);
        // Runs after the base content setup so the transparent colour is the last status bar
        // colour applied here.
        StatusBarHelper.setStatusBarColor(this,android.R.color.transparent);

    }

    @Override
    public CoreWidget onCreateWidget() {
        userDetailWidget = (UserDetailWidgetRabbit) findViewById(R.id.widget_userdetail);
        userDetailWidget.start(this);
        return userDetailWidget;
    }

    @Override
    public void finish() {
        // The result must be set before super.finish, because Android delivers whatever result is
        // set at the moment the activity finishes.
        setResultNoFinish();
        super.finish();
    }
}
