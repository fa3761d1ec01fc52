package com.app.model.protocol;

/** Server reply bean. */
public class FastWordListP extends BaseProtocol {
}
