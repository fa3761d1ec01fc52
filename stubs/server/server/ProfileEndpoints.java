package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;

/**
 * The stand-in's endpoints of the signed-in user's own data: the user, editing the profile (nickname,
 * monologue, birthday, avatar), and the video goddess application (sendBase type "video_goddess").
 */
public class ProfileEndpoints {
    public static void register(StubServer s) {
        s.handle("/app/updateUserByParams", r -> r.user == null ? StubServer.notSignedIn() : update(r));
        s.handle("/app/sendBase", r -> r.user == null ? StubServer.notSignedIn() : send(r));
    }

    /** Sets the given fields. A new avatar passes at once (no review here). */
    static JsonObject update(StubServer.Request r) {
        for (String field : new String[]{"nickname", "monologue", "birthday", "avatar_url"}) {
            if (r.params.containsKey(field)) r.user.addProperty(field, r.param(field));
        }
        if (r.params.containsKey("nickname")) r.user.remove("nickname_guide");
        if (r.params.containsKey("avatar_url")) r.user.addProperty("avatar_status", 1);
        if (r.params.containsKey("birthday")) {
            r.user.addProperty("age", String.valueOf(Period.between(LocalDate.parse(r.param("birthday")), LocalDate.now()).getYears()));
        }
        return UserEndpoints.self(r.user);
    }

    /** type "video_goddess": the application, which needs an avatar, goes under review. */
    static JsonObject send(StubServer.Request r) {
        if (!"video_goddess".equals(r.param("type"))) return StubServer.error(-1, "unknown type " + r.param("type"));
        if (!r.user.has("avatar_url") || r.user.get("avatar_url").getAsString().isEmpty()) {
            return StubServer.error(-1, "请先上传头像");
        }
        r.user.addProperty("video_goddess_status", 0);
        r.user.addProperty("video_goddess_status_text", "审核中");
        return StubServer.ok();
    }
}
