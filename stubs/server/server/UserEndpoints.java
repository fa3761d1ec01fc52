package server;

import com.google.gson.JsonObject;

/** The stand-in's user endpoints: the signed-in user, and a user by id. */
public class UserEndpoints {
    public static void register(StubServer s) {
        s.handle("/app/fetchUserByPair", r -> r.user == null ? StubServer.notSignedIn() : byId(s, r.param("uid"), r.user));
        // the session's user at a fresh start
        s.handle("/app/fetchSelfUser", r -> r.user == null ? StubServer.notSignedIn() : self(r.user));
    }

    /** A user's record as the reply, with man told from its sex (1). */
    static JsonObject self(JsonObject me) {
        JsonObject reply = StubServer.ok(me);
        reply.addProperty("man", isMan(me));
        return reply;
    }

    static boolean isMan(JsonObject user) {
        return user.has("sex") && user.get("sex").getAsInt() == 1;
    }

    /** uid: a user's id, or a page's name (personal_center) for the signed-in user me. */
    static JsonObject byId(StubServer s, String uid, JsonObject me) {
        JsonObject user = uid.matches("\\d+") ? s.user(Integer.parseInt(uid)) : me;
        if (user == null) return StubServer.error(-1, "用户不存在");
        JsonObject counted = RelationEndpoints.counted(s, user);
        // the personal centre holds the me tab's menus, the same for every user (state "personal_center")
        if (!uid.matches("\\d+")) s.state.getAsJsonObject("personal_center").entrySet().forEach(e -> counted.add(e.getKey(), e.getValue().deepCopy()));
        return self(counted);
    }
}
