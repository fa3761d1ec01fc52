package k.i.w.i.m.chat.auth;

import android.content.Context;
import android.util.AttributeSet;

import k.i.w.i.m.chat.ChatWidgetRabbit;

/** The auth flavour's chat: the same chat as ChatWidgetRabbit. */
public class ChatWidgetRabbitAuth extends ChatWidgetRabbit {

    public ChatWidgetRabbitAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
