package server;

/** The stand-in's user endpoints: the signed-in user. */
public class UserEndpoints {
    public static void register(StubServer s) {
        // the signed-in user (personal centre, sign-in page)
        s.handle("/app/fetchUserByPair", r -> r.user == null ? StubServer.notSignedIn() : StubServer.ok(RelationEndpoints.counted(s, r.user)));
    }
}
