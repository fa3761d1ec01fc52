package com.app.model.protocol;

/** Server reply bean. */
public class GuardListP extends BaseProtocol {
}
