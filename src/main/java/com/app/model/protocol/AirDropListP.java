package com.app.model.protocol;

/** Server reply bean. */
public class AirDropListP extends BaseProtocol {
}
