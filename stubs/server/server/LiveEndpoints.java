package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The stand-in's room endpoints, on the seed's "rooms" (id, name, owner_id, and the user ids of its
 * "managers" and muted users, "banned"): the two lists, revoking a manager and unmuting a user (by the
 * room's owner), and the room's card data.
 */
public class LiveEndpoints {
    public static void register(StubServer s) {
        // the app sends the room id as "userId" (muted users) and "name" (managers)
        s.handle("/liveroom/saveUsers", r -> users(s, r.param("userId"), "banned"));
        s.handle("/liveroom/updateUsers", r -> users(s, r.param("name"), "managers"));
        // the room id in "name", the user id in "roomId"
        s.handle("/liveroom/fetchGeneralResult", r -> remove(s, r, "managers", "已撤销管理员"));
        s.handle("/liveroom/getForbiddenByName", r -> remove(s, r, "banned", "已恢复发言"));
        s.handle("/voiceroom/getRoom", r -> card(s, r.param("roomId")));
    }

    static JsonObject room(StubServer s, String id) {
        for (JsonElement e : s.list("rooms")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The users of the room's list. */
    static JsonObject users(StubServer s, String roomId, String list) {
        JsonObject room = room(s, roomId);
        if (room == null) return StubServer.error(-1, "no such room");
        JsonArray users = new JsonArray();
        for (JsonElement id : room.getAsJsonArray(list)) {
            JsonObject user = s.user(id.getAsInt());
            if (user != null) users.add(user.deepCopy());
        }
        JsonObject reply = StubServer.ok();
        reply.add("users", users);
        reply.addProperty("lastPaged", true);
        return reply;
    }

    /** Takes the user off the room's list; only the room's owner may. */
    static JsonObject remove(StubServer s, StubServer.Request r, String list, String done) {
        if (r.user == null) return StubServer.notSignedIn();
        JsonObject room = room(s, r.param("name"));
        if (room == null) return StubServer.error(-1, "no such room");
        if (!room.get("owner_id").equals(r.user.get("id"))) return StubServer.error(-1, "only the room's owner can do this");
        if (!room.getAsJsonArray(list).remove(new JsonPrimitive(Integer.parseInt(r.param("roomId"))))) {
            return StubServer.error(-1, "the user is not on the list");
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("error_reason", done);
        return reply;
    }

    /** The room's id, name and owner's nickname. */
    static JsonObject card(StubServer s, String roomId) {
        JsonObject room = room(s, roomId);
        if (room == null) return StubServer.error(-1, "no such room");
        JsonObject reply = StubServer.ok();
        reply.add("id", room.get("id"));
        reply.add("name", room.get("name"));
        reply.add("owner_nickname", s.user(room.get("owner_id").getAsInt()).get("nickname"));
        return reply;
    }
}
