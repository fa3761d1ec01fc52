package com.app.model.protocol;

/** Server reply bean. */
public class DynamicListP extends BaseProtocol {
}
