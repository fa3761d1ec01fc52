package com.app.model.protocol;

/** Server reply bean. */
public class InviteShareP extends BaseProtocol {
}
