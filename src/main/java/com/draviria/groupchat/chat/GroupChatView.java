package com.draviria.groupchat.chat;

import mvp.BaseView;

/** The group conversation screen. */
public interface GroupChatView extends BaseView {
    void onMessagesChanged();

    void onSendSuccess();
}
