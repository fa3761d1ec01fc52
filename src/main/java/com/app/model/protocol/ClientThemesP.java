package com.app.model.protocol;

/** Server reply bean. */
public class ClientThemesP extends BaseProtocol {
}
