package com.app.model.protocol;

/** Server reply bean. */
public class RoomChatListP extends BaseProtocol {
}
