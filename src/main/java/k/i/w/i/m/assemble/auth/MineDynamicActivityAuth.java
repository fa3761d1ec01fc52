/*
 * Hosts the user's own dynamic list. It names itself to the base class before the base
 * onAfterCreate runs, and keeps the started MineDynamicWidgetRabbitAuth from the layout in a
 * field.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.minedynamicauth.MineDynamicWidgetRabbitAuth;

public class MineDynamicActivityAuth extends BaseActivity {

    public MineDynamicWidgetRabbitAuth mineDynamicWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Set before the super call so the base onAfterCreate runs with this name.
        className = "MineDynamicActivityAuth";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_dynamic_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // This layout uses the mine_widget id rather than the shared widget id, so the lookup must
        // use it. The widget is stored before being started.
        mineDynamicWidget = (MineDynamicWidgetRabbitAuth) findViewById(R.id.mine_widget);
        mineDynamicWidget.start(this);
        return mineDynamicWidget;
    }
}
