package com.app.model.protocol;

/** Server reply bean. */
public class FishesP extends BaseProtocol {
}
