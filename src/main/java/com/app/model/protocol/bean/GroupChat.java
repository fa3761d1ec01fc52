/*
 * Identifies a group chat by an int id and a name, both read through getters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class GroupChat extends BaseProtocol {
    public int id;
    public String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
