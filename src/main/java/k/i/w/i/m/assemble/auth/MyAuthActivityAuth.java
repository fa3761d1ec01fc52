/*
 * Hosts the "my verification" screen. After the base onAfterCreate it sets a fixed title and a
 * back icon that closes the activity, and starts the MyAuthWidgetAuth from its layout as the
 * screen's widget.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;

import listener.ClickListener;

import t.w.auth.MyAuthWidgetAuth;

public class MyAuthActivityAuth extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        // Set after the base call so this title is the one left in the title bar.
        setTitle("我的认证");
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                // Qualified with the activity because this code runs in the anonymous
                // ClickListener, where a bare finish() would not resolve to the activity.
                MyAuthActivityAuth.this.finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_auth_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Relies on the layout from onCreateContent; the cast fails if the view with this id is
        // another type.
        MyAuthWidgetAuth widget = (MyAuthWidgetAuth) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
