package com.app.model.protocol;

/** Server reply bean. */
public class PaymentsP extends BaseProtocol {
}
