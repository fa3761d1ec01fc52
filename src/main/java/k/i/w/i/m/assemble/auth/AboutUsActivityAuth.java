/*
 * Hosts the about-us screen. It sets a fixed title and a back icon after the base onAfterCreate,
 * inflates its layout, and starts the AboutUsWidgetAuth found there as the screen's widget.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.ra.bi.setting.au.aboutus.AboutUsWidgetAuth;

import k.i.w.i.m.assemble.R;

import listener.ClickListener;

public class AboutUsActivityAuth extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // A literal string is used for the title here, unlike screens that take theirs from string
        // resources.
        setTitle("关于我们");
        setLeftPic(R.mipmap.icon_back_black, new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                // Qualified with the activity name because this code runs inside the anonymous
                // ClickListener.
                AboutUsActivityAuth.this.finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Depends on onCreateContent having set the layout, otherwise the lookup finds nothing and
        // starting it fails.
        AboutUsWidgetAuth widget = (AboutUsWidgetAuth) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
