package com.app.model.protocol;

import com.app.model.protocol.bean.Chat;

import java.util.List;

/** Server reply bean: a group's messages, oldest first. */
public class GroupChatMessageListP extends BaseProtocol {
    public List<Chat> chats;

    public List<Chat> getChats() { return chats; }
}
