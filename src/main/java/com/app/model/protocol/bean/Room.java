/*
 * Describes a live room by id, name and owner nickname; user_id and live_url have no getters and
 * are set by User.toRoom.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class Room extends BaseProtocol {
    public int user_id;
    public String live_url;
    public int id;
    public String name;
    public String owner_nickname;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getOwner_nickname() { return owner_nickname; }
}
