package com.app.model.protocol;

/** Server reply bean. */
public class UserOptionP extends BaseProtocol {
}
