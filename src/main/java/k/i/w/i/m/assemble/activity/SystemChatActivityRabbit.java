/*
 * Hosts the system chat screen. onCreateContent inflates the layout, and onCreateWidget finds the
 * SystemChatWidgetRabbit in it, starts it with this activity and returns it to the base class.
 */
package k.i.w.i.m.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.chat.SystemChatWidgetRabbit;

public class SystemChatActivityRabbit extends BaseActivity{

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_system_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast assumes the view with this id in the layout is a SystemChatWidgetRabbit. The
        // lookup finds nothing if onCreateContent has not set the layout.
        SystemChatWidgetRabbit widget = (SystemChatWidgetRabbit) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }
}
