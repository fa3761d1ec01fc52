package room;

/** Listener of room events. */
public interface RoomListener {
}
