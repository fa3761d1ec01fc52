package com.app.model.protocol;

/** Server reply bean. */
public class FamilyDecorateP extends BaseProtocol {
}
