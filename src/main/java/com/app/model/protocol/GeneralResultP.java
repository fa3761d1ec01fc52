package com.app.model.protocol;

/** Server reply bean. */
public class GeneralResultP extends BaseProtocol {
}
