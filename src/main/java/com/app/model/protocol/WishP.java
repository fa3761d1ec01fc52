package com.app.model.protocol;

/** Server reply bean. */
public class WishP extends BaseProtocol {
}
