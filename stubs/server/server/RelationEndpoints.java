package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's relation lists, computed from the state: "follows" and "blacklist" (pairs user_id
 * -> target_id), "visits" (visitor user_id, visited target_id, time) and "intimacy" (the pair
 * user_id, target_id and its intimacy). Served through /user/fetchUserList (HomeEndpoints' paging);
 * the signed-in user's counts are computed from the follows.
 */
public class RelationEndpoints {

    /** The rows of the list type of user me, or null for no such list; listing the fans clears my new fans count. */
    static List<JsonObject> users(StubServer s, JsonObject me, String type) {
        int id = me.get("id").getAsInt();
        List<Integer> ids = new ArrayList<>();
        switch (type) {
            case "follow":
                ids = targets(s.list("follows"), id);
                break;
            case "fans":
                ids = sources(s.list("follows"), id);
                me.addProperty("new_follow_me_num", 0);
                break;
            case "friends":
                ids = targets(s.list("follows"), id);
                ids.retainAll(sources(s.list("follows"), id));
                break;
            case "blacklist":
                ids = targets(s.list("blacklist"), id);
                break;
            case "visitors":
                List<JsonObject> visits = pairs(s.list("visits"), "target_id", id);
                visits.sort(Comparator.comparingLong((JsonObject v) -> v.get("time").getAsLong()).reversed());
                for (JsonObject v : visits) {
                    if (!ids.contains(v.get("user_id").getAsInt())) ids.add(v.get("user_id").getAsInt());
                }
                break;
            case "dear_friends":
                return dearFriends(s, id);
            default:
                return null;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int uid : ids) {
            if (s.user(uid) != null) rows.add(row(s, id, uid));
        }
        return rows;
    }

    /** The users sharing an intimacy with user me, closest first, each with its intimacy_info. */
    static List<JsonObject> dearFriends(StubServer s, int me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("intimacy")) {
            JsonObject pair = e.getAsJsonObject();
            int a = pair.get("user_id").getAsInt(), b = pair.get("target_id").getAsInt();
            int other = a == me ? b : b == me ? a : 0;
            if (s.user(other) == null) continue;
            JsonObject row = row(s, me, other);
            JsonObject info = new JsonObject();
            info.add("intimacy", pair.get("intimacy"));
            info.addProperty("intimacy_text", "亲密度 " + pair.get("intimacy").getAsInt());
            row.add("intimacy_info", info);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.getAsJsonObject("intimacy_info").get("intimacy").getAsInt()).reversed());
        return rows;
    }

    /** A copy of the user with the counts of its follows, fans and friends (mutual follows). */
    static JsonObject counted(StubServer s, JsonObject user) {
        int id = user.get("id").getAsInt();
        List<Integer> follows = targets(s.list("follows"), id);
        List<Integer> fans = sources(s.list("follows"), id);
        JsonObject copy = user.deepCopy();
        copy.addProperty("my_follow_num", String.valueOf(follows.size()));
        copy.addProperty("follow_me_num", String.valueOf(fans.size()));
        follows.retainAll(fans);
        copy.addProperty("friend_num", String.valueOf(follows.size()));
        return copy;
    }

    /** User uid as seen by user me: whether me follows or blacklists it. */
    static JsonObject row(StubServer s, int me, int uid) {
        JsonObject row = s.user(uid).deepCopy();
        row.addProperty("following", DynamicEndpoints.has(s.list("follows"), me, uid));
        row.addProperty("blacking", DynamicEndpoints.has(s.list("blacklist"), me, uid));
        return row;
    }

    /** The targets of user id's pairs, newest first. */
    static List<Integer> targets(JsonArray pairs, int id) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : pairs(pairs, "user_id", id)) ids.add(0, p.get("target_id").getAsInt());
        return ids;
    }

    /** The users whose pairs target user id, newest first. */
    static List<Integer> sources(JsonArray pairs, int id) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject p : pairs(pairs, "target_id", id)) ids.add(0, p.get("user_id").getAsInt());
        return ids;
    }

    static List<JsonObject> pairs(JsonArray pairs, String field, int id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : pairs) {
            if (e.getAsJsonObject().get(field).getAsInt() == id) found.add(e.getAsJsonObject());
        }
        return found;
    }
}
