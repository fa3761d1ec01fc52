package com.app.model.protocol;

import com.app.model.dao.bean.ChatMsgDM;

import java.util.List;

/** Server reply bean: messages of one chat, oldest first. */
public class ChatMsgListP extends BaseProtocol {
    public List<ChatMsgDM> messages;

    public List<ChatMsgDM> getMessages() { return messages; }
}
