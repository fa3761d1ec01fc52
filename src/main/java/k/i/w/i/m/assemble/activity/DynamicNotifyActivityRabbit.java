/*
 * Hosts the dynamic-notice screen. onCreateContent inflates the layout and onCreateWidget then
 * finds the KiwiDynamicNotifyWidget in it, starts it with this activity and returns it.
 * addViewAction adds a title and a back arrow that finishes the activity.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.dynamicnotify.KiwiDynamicNotifyWidget;

/**
 * 动态通知 of the normal flavour: the host of KiwiDynamicNotifyWidget.
 */
public class DynamicNotifyActivityRabbit extends BaseActivity {
    /**
     * Public so other code can reach the widget. It stays null until onCreateWidget assigns it.
     */
    public KiwiDynamicNotifyWidget dynamicNotifyWidget;

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle("动态通知");
        setLeftPic(R.mipmap.icon_back_black, v -> finish());
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_notify_kiwi);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        dynamicNotifyWidget = (KiwiDynamicNotifyWidget) findViewById(R.id.widget);
        dynamicNotifyWidget.start(this);
        return dynamicNotifyWidget;
    }
}
