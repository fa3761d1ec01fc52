/*
 * Holds only a city name, read through one getter.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Location extends BaseProtocol {
    public String city;

    public String getCity() { return city; }
}
