/*
 * Hosts the chat screen. It inflates its layout, starts the ChatWidgetRabbitAuth found there and
 * returns it, and leaves keyboard hiding out of the base touch handling.
 */
package k.i.w.i.m.assemble.auth;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.chat.auth.ChatWidgetRabbitAuth;

public class ChatActivityRabbitAuth extends BaseActivity{
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rabbit_chat_auth);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast assumes the widget id in this layout holds a ChatWidgetRabbitAuth.
        ChatWidgetRabbitAuth widget = (ChatWidgetRabbitAuth) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }
}
