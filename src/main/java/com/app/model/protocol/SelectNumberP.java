package com.app.model.protocol;

/** Server reply bean. */
public class SelectNumberP extends BaseProtocol {
}
