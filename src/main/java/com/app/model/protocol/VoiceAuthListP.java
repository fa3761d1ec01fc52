package com.app.model.protocol;

/** Server reply bean. */
public class VoiceAuthListP extends BaseProtocol {
}
