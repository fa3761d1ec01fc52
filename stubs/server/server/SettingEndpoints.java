package server;

/** The stand-in's settings endpoints: log out ends the session of the request's token. */
public class SettingEndpoints {
    public static void register(StubServer s) {
        s.handle("/app/logout", r -> {
            if (r.user == null) return StubServer.notSignedIn();
            s.state.getAsJsonObject("sessions").remove(r.param("token"));
            return StubServer.ok();
        });
    }
}
