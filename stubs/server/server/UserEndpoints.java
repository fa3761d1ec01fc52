package server;

import com.google.gson.JsonObject;

/** The stand-in's user endpoints: the signed-in user and users by id. */
public class UserEndpoints {
    public static void register(StubServer s) {
        // the signed-in user (personal centre, sign-in page)
        s.handle("/app/fetchUserByPair", r -> r.user == null ? StubServer.notSignedIn() : StubServer.ok(r.user));
        s.handle("/app/fetchSelfUser", r -> r.user == null ? StubServer.notSignedIn() : StubServer.ok(r.user));
        // another user by id
        s.handle("/app/fetchUserByName", r -> byId(s, r.intParam("userId")));
        s.handle("/user/fetchUser", r -> byId(s, r.intParam("user_id")));
    }

    static JsonObject byId(StubServer s, int id) {
        JsonObject user = s.user(id);
        return user == null ? StubServer.error(-1, "no user " + id) : StubServer.ok(user);
    }
}
