package com.app.model.protocol;

/** Server reply bean. */
public class VoiceRoomForbiddenUserP extends BaseProtocol {
}
