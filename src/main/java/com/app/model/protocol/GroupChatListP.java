package com.app.model.protocol;

/** Server reply bean. */
public class GroupChatListP extends BaseProtocol {
}
