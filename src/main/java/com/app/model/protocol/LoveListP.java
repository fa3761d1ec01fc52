package com.app.model.protocol;

/** Server reply bean. */
public class LoveListP extends BaseProtocol {
}
