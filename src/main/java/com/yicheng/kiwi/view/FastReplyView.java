package com.yicheng.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;

/** The replies waiting in other chats, for women to switch to (not in this build yet: stays hidden). */
public class FastReplyView extends FrameLayout {

    public interface ReplyCallback {
        void onReply(ChatListDM list);
    }

    public FastReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setVisibility(GONE);
    }

    public void setCallback(ReplyCallback callback) {
    }

    public void addMessage(ChatMsgDM message) {
    }

    public void resume() {
    }

    public void reset() {
    }

    public void destroy() {
    }
}
