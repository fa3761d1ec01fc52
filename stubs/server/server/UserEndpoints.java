package server;

import com.google.gson.JsonObject;

/** The stand-in's user endpoints: the signed-in user, and a user by id. */
public class UserEndpoints {
    public static void register(StubServer s) {
        s.handle("/app/fetchUserByPair", r -> r.user == null ? StubServer.notSignedIn() : byId(s, r.param("uid"), r.user));
        // the session's user at a fresh start
        s.handle("/app/fetchSelfUser", r -> r.user == null ? StubServer.notSignedIn() : StubServer.ok(r.user));
    }

    /** uid: a user's id, or a page's name (personal_center) for the signed-in user me. */
    static JsonObject byId(StubServer s, String uid, JsonObject me) {
        JsonObject user = uid.matches("\\d+") ? s.user(Integer.parseInt(uid)) : me;
        return user == null ? StubServer.error(-1, "用户不存在") : StubServer.ok(RelationEndpoints.counted(s, user));
    }
}
