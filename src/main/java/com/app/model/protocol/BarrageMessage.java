package com.app.model.protocol;

/** Server reply bean. */
public class BarrageMessage extends BaseProtocol {
}
