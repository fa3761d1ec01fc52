package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** The stand-in's phone login: a random SMS code per phone (printed to stdout, valid 5 minutes), then login by code. */
public class LoginEndpoints {
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StubServer s) {
        s.handle("/app/fetchSmsToken", r -> {
            String phone = r.param("number").trim();
            if (!phone.matches("1\\d{10}")) return StubServer.error(-1, "手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            JsonObject entry = new JsonObject();
            entry.addProperty("code", code);
            entry.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
            codes(s).add(phone, entry);
            System.out.println("[sms] code for " + phone + ": " + code);
            return StubServer.ok();
        });
        s.handle("/app/loginByToken", r -> {
            String phone = r.param("mobile").trim();
            JsonObject entry = codes(s).has(phone) ? codes(s).getAsJsonObject(phone) : null;
            if (entry == null || entry.get("expires").getAsLong() < System.currentTimeMillis()) {
                return StubServer.error(-1, "验证码已过期，请重新获取");
            }
            if (!entry.get("code").getAsString().equals(r.param("securityCode").trim())) {
                return StubServer.error(-1, "验证码错误");
            }
            codes(s).remove(phone);
            JsonObject user = userByPhone(s, phone);
            JsonObject reply = StubServer.ok(user);
            reply.addProperty("token", s.newSession(user.get("id").getAsInt()));
            return reply;
        });
    }

    /** The code last sent to phone, or null (for tests, as read from the log). */
    public static String code(StubServer s, String phone) {
        synchronized (s) {
            return codes(s).has(phone) ? codes(s).getAsJsonObject(phone).get("code").getAsString() : null;
        }
    }

    private static JsonObject codes(StubServer s) {
        if (!s.state.has("sms_codes")) s.state.add("sms_codes", new JsonObject());
        return s.state.getAsJsonObject("sms_codes");
    }

    /** The user with this mobile, created on its first login. */
    private static JsonObject userByPhone(StubServer s, String phone) {
        int maxId = 1000;
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("mobile") && phone.equals(u.get("mobile").getAsString())) return u;
            maxId = Math.max(maxId, u.get("id").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", maxId + 1);
        user.addProperty("nickname", "用户" + phone.substring(7));
        // its nickname is not chosen yet: the me tab shows this guide until a nickname is saved
        user.addProperty("nickname_guide", "设置昵称");
        user.addProperty("mobile", phone);
        user.addProperty("sex", 0);
        // the phone it logged in with is bound; no verification started
        user.addProperty("is_bind_mobile", true);
        user.addProperty("real_person_status", -1);
        user.addProperty("id_card_status", -1);
        s.list("users").add(user);
        return user;
    }
}
