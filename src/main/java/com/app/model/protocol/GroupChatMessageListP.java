package com.app.model.protocol;

/** Server reply bean. */
public class GroupChatMessageListP extends BaseProtocol {
}
