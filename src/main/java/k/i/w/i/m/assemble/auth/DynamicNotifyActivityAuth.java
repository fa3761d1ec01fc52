/*
 * Hosts the dynamic notification screen. addViewAction sets the title and a back icon wired to a
 * shared listener, and onAfterCreate names the screen for the base class before its own step. The
 * layout's DynamicNotifyWidgetAuth is kept in a field, and keyboard hiding from the base touch
 * handling is turned off.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.dynamicnotifyauth.DynamicNotifyWidgetAuth;

import listener.ClickListener;

/**
 * 动态通知
 */
public class DynamicNotifyActivityAuth extends BaseActivity {
    /**
     * Assigned in onCreateWidget; null until then.
     */
    public DynamicNotifyWidgetAuth dynamicNotifyWidget;

    /**
     * Kept as a field so the same listener instance is passed to setLeftPic each time
     * addViewAction runs.
     */
    public ClickListener backClickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            DynamicNotifyActivityAuth.this.finish();
        }
    };

    @Override
    public void addViewAction() {
        // The base actions run first, then this title and back icon are applied over them.
        super.addViewAction();
        setTitle("动态通知");
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        // Assigned before super.onAfterCreate so the base step sees this screen's name.
        className = "DynamicNotifyActivity";
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_notify_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Found in the layout set by onCreateContent; the cast requires a DynamicNotifyWidgetAuth
        // under this id.
        dynamicNotifyWidget = (DynamicNotifyWidgetAuth) findViewById(R.id.widget);
        dynamicNotifyWidget.start(this);
        return dynamicNotifyWidget;
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }
}
