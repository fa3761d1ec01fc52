package com.app.model.protocol;

/** Server reply bean. */
public class ProtocolUrlListP extends BaseProtocol {
}
