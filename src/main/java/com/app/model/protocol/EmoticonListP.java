package com.app.model.protocol;

/** Server reply bean. */
public class EmoticonListP extends BaseProtocol {
}
