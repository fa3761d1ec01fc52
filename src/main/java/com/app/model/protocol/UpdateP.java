package com.app.model.protocol;

/** Server reply bean. */
public class UpdateP extends BaseProtocol {
}
