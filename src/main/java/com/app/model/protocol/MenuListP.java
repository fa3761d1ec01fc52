package com.app.model.protocol;

/** Server reply bean. */
public class MenuListP extends BaseProtocol {
}
