package k.i.w.i.m.chat.auth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.m.chat.SystemChatWidgetRabbit;

/** The auth flavour's system messages: the same as SystemChatWidgetRabbit. */
public class SystemChatWidgetRabbitAuth extends SystemChatWidgetRabbit {

    public SystemChatWidgetRabbitAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
