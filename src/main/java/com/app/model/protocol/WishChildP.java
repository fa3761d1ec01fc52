package com.app.model.protocol;

/** Server reply bean. */
public class WishChildP extends BaseProtocol {
}
