/*
 * Server reply holding a list of Room entries, which callers may replace.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Room;
import java.util.List;

/** Server reply bean. */
public class LiveRoomP extends BaseProtocol {
    public List<Room> rooms;

    public void setRooms(List<Room> rooms) { this.rooms = rooms; }
}
