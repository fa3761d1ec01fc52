/*
 * Hosts the account settings screen. It sets a resource title and a back icon after the base
 * onAfterCreate, inflates the settings layout, and starts the MySettingWidgetAuth found there as
 * the screen's widget.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.ra.bi.setting.au.setting.MySettingWidgetAuth;

import k.i.w.i.m.assemble.R;

import listener.ClickListener;

public class MySettingActivityAuth extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The title comes from a string resource and is applied after the base step so it is not
        // replaced by it.
        setTitle(R.string.setting);
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                MySettingActivityAuth.this.finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Calls the base setContentView explicitly, so the layout is set by BaseActivity's version
        // even if a subclass overrides setContentView.
        super.setContentView(R.layout.activity_account_setting_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The lookup needs that layout inflated; the cast assumes a MySettingWidgetAuth under this
        // id.
        MySettingWidgetAuth widget = (MySettingWidgetAuth) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
