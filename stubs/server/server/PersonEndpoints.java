package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The stand-in's me-tab endpoints: banners by type, and the daily sign-in (a streak over the seed's
 * sign_in_rewards, one sign-in per user per day, kept in state "sign_ins").
 */
public class PersonEndpoints {
    public static void register(StubServer s) {
        s.handle("/system/fetchBanners", r -> banners(s, r.param("master_user_id")));
        s.handle("/app/fetchSignInList", r -> r.user == null ? StubServer.notSignedIn() : signInList(s, r.user));
        s.handle("/app/fetchSignIn", r -> r.user == null ? StubServer.notSignedIn() : signIn(s, r.user));
    }

    /** The banners whose type is type (e.g. "profile"). */
    static JsonObject banners(StubServer s, String type) {
        JsonArray banners = new JsonArray();
        for (JsonElement e : s.list("banners")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) banners.add(e.deepCopy());
        }
        JsonObject reply = StubServer.ok();
        reply.add("banners", banners);
        return reply;
    }

    /** The user's sign-in record {"last": date, "num": streak}, created empty. */
    static JsonObject record(StubServer s, JsonObject user) {
        if (!s.state.has("sign_ins")) s.state.add("sign_ins", new JsonObject());
        JsonObject all = s.state.getAsJsonObject("sign_ins");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            JsonObject record = new JsonObject();
            record.addProperty("last", "");
            record.addProperty("num", 0);
            all.add(id, record);
        }
        return all.getAsJsonObject(id);
    }

    /** The days of the current streak: kept while the last sign-in was today or yesterday. */
    static int streak(JsonObject record) {
        String last = record.get("last").getAsString();
        LocalDate today = LocalDate.now();
        boolean alive = last.equals(today.toString()) || last.equals(today.minusDays(1).toString());
        return alive ? record.get("num").getAsInt() : 0;
    }

    static JsonObject signInList(StubServer s, JsonObject user) {
        JsonObject record = record(s, user);
        boolean signedToday = record.get("last").getAsString().equals(LocalDate.now().toString());
        int num = streak(record);
        JsonArray rewards = s.list("sign_in_rewards");
        if (!signedToday && num >= rewards.size()) num = 0;   // a full round starts again
        JsonArray days = new JsonArray();
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject day = rewards.get(i).getAsJsonObject().deepCopy();
            day.addProperty("num", i + 1);
            day.addProperty("status", i < num ? 1 : (i == num && !signedToday ? 2 : 0));
            days.add(day);
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("num", num);
        reply.addProperty("is_complete", signedToday);
        reply.add("daily_bonus", days);
        return reply;
    }

    static JsonObject signIn(StubServer s, JsonObject user) {
        JsonObject record = record(s, user);
        String today = LocalDate.now().toString();
        if (record.get("last").getAsString().equals(today)) {
            return StubServer.error(-1, "今天已经签到过了");
        }
        JsonArray rewards = s.list("sign_in_rewards");
        int num = streak(record);
        num = num >= rewards.size() ? 1 : num + 1;
        record.addProperty("last", today);
        record.addProperty("num", num);
        JsonObject reply = StubServer.ok(rewards.get(num - 1).getAsJsonObject());
        reply.addProperty("num", num);
        reply.addProperty("status", 1);
        return reply;
    }
}
