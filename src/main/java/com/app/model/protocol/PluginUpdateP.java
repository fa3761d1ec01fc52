package com.app.model.protocol;

/** Server reply bean. */
public class PluginUpdateP extends BaseProtocol {
}
