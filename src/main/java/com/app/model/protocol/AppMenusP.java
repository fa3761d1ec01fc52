package com.app.model.protocol;

/** Server reply bean. */
public class AppMenusP extends BaseProtocol {
}
