package com.app.model.protocol;

import com.app.model.dao.bean.ChatListDM;

import java.util.List;

/** Server reply bean: the signed-in user's conversations. */
public class ChatListP extends BaseProtocol {
    public List<ChatListDM> chats;

    public List<ChatListDM> getChats() { return chats; }
}
