/*
 * Hosts the dynamic detail screen with ads and statistics switched off. The started
 * DynamicDetailWidgetRabbitAuth is kept in a field, and the base keyboard-hiding check is replaced
 * with a constant false.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.dynamicdetailauth.DynamicDetailWidgetRabbitAuth;

public class DynamicDetailActivityAuth extends BaseActivity {

    public DynamicDetailWidgetRabbitAuth dynamicDetailWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_detail_auth);
        super.onCreateContent(savedInstanceState);
        // Both flags are set after the base onCreateContent, so they are the last values applied
        // by this hook.
        setShowAd(false);
        // 本页面不要记录任何统计信息
        setNeedStatistical(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The widget is taken from the layout set in onCreateContent and stored before being
        // started.
        dynamicDetailWidget = (DynamicDetailWidgetRabbitAuth) findViewById(R.id.widget);
        dynamicDetailWidget.start(this);
        return dynamicDetailWidget;
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }
}
