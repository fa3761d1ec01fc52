package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's endpoints of another user's pages: the user (each visit kept in state "visits" as
 * {"user_id": visitor, "target_id": user}), the album, and the gift wall (the "gift_records" sent to
 * the user, summed per gift of the "gifts" list), the medals by category ("user_medals" of the
 * "medals" in "medal_categories"), and the guards (state "guards": {"user_id": guardian,
 * "target_id": guarded, "anonymous_status", "guard_days", "molecule", "denominator"}).
 */
public class UserDetailEndpoints {
    static final int GIFT_PAGE_SIZE = 6;
    static final int GUARD_PAGE_SIZE = 10;

    public static void register(StubServer s) {
        s.handle("/user/fetchUser", r -> r.user == null ? StubServer.notSignedIn() : user(s, r));
        s.handle("/app/fetchAlbumList", r -> albums(s, r.param("userId")));
        s.handle("/gift/updateGiftList", r -> giftWall(s, r.param("recipient_id"), r.param("p")));
        s.handle("/app/updateMedalsList", r -> medalTabs(s, r.param("userId")));
        s.handle("/app/fetchMedal", r -> medals(s, r.param("url"), r.param("userId")));
        s.handle("/app/updateGuardListById", r -> r.user == null ? StubServer.notSignedIn() : guards(s, r));
        s.handle("/app/fetchGuardRemove", r -> r.user == null ? StubServer.notSignedIn() : removeGuard(s, r));
        s.handle("/app/submitWithIntParam", r -> r.user == null ? StubServer.notSignedIn() : anonymous(s, r));
    }

    /** The user user_id as the signed-in user sees it; a visit of another's page is recorded, latest last. */
    static JsonObject user(StubServer s, StubServer.Request r) {
        JsonObject user = r.param("user_id").matches("\\d+") ? s.user(Integer.parseInt(r.param("user_id"))) : null;
        if (user == null) return StubServer.error(-1, "no such user");
        int me = r.user.get("id").getAsInt();
        int target = user.get("id").getAsInt();
        if (me != target) {
            int i = DynamicEndpoints.index(s.list("visits"), me, target);
            if (i >= 0) s.list("visits").remove(i);
            DynamicEndpoints.toggle(s.list("visits"), me, target);
        }
        JsonObject reply = StubServer.ok(user);
        reply.addProperty("showName", user.get("nickname").getAsString());
        reply.addProperty("following", DynamicEndpoints.has(s.list("follows"), me, target));
        return reply;
    }

    static JsonObject albums(StubServer s, String userId) {
        JsonArray albums = new JsonArray();
        for (JsonElement e : s.list("albums")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) albums.add(e.deepCopy());
        }
        JsonObject reply = StubServer.ok();
        reply.add("albums", albums);
        return reply;
    }

    /** The page after the one paging holds of the gifts the user received, with how many of each. */
    static JsonObject giftWall(StubServer s, String recipientId, String paging) {
        int page = (paging.isEmpty() ? 0 : JsonParser.parseString(paging).getAsJsonObject().get("current_page").getAsInt()) + 1;
        JsonArray received = new JsonArray();
        for (JsonElement g : s.list("gifts")) {
            int num = 0;
            for (JsonElement e : s.list("gift_records")) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("target_id").getAsString().equals(recipientId) && record.get("gift_id").equals(g.getAsJsonObject().get("id"))) {
                    num += record.get("num").getAsInt();
                }
            }
            if (num == 0) continue;
            JsonObject gift = g.getAsJsonObject().deepCopy();
            gift.addProperty("num", num);
            received.add(gift);
        }
        JsonArray gifts = new JsonArray();
        for (int i = (page - 1) * GIFT_PAGE_SIZE; i < Math.min(page * GIFT_PAGE_SIZE, received.size()); i++) {
            gifts.add(received.get(i));
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", page * GIFT_PAGE_SIZE >= received.size());
        reply.addProperty("user_gift_num", String.valueOf(received.size()));
        reply.addProperty("gift_total_num", String.valueOf(s.list("gifts").size()));
        reply.add("gifts", gifts);
        return reply;
    }

    static boolean owns(StubServer s, String userId, JsonElement medalId) {
        for (JsonElement e : s.list("user_medals")) {
            JsonObject owned = e.getAsJsonObject();
            if (owned.get("user_id").getAsString().equals(userId) && owned.get("medal_id").equals(medalId)) return true;
        }
        return false;
    }

    /** The user's header (avatar, name, medals owned) and one tab per medal category. */
    static JsonObject medalTabs(StubServer s, String userId) {
        JsonObject user = userId.matches("\\d+") ? s.user(Integer.parseInt(userId)) : null;
        if (user == null) return StubServer.error(-1, "no such user");
        int num = 0;
        for (JsonElement m : s.list("medals")) {
            if (owns(s, userId, m.getAsJsonObject().get("id"))) num++;
        }
        JsonObject info = new JsonObject();
        info.add("avatar_url", user.get("avatar_url"));
        info.add("nickname", user.get("nickname"));
        info.addProperty("medal_num", num);
        JsonObject reply = StubServer.ok();
        reply.add("user_info", info);
        reply.add("tabs", s.list("medal_categories").deepCopy());
        return reply;
    }

    /** The medals of category url, each marked owned or not by the user. */
    static JsonObject medals(StubServer s, String url, String userId) {
        JsonArray medals = new JsonArray();
        for (JsonElement e : s.list("medals")) {
            JsonObject medal = e.getAsJsonObject();
            if (!medal.get("category").getAsString().equals(url)) continue;
            JsonObject bean = medal.deepCopy();
            bean.addProperty("owned", owns(s, userId, medal.get("id")));
            medals.add(bean);
        }
        JsonObject reply = StubServer.ok();
        reply.add("medals", medals);
        return reply;
    }

    /** The guards row of guardian and guarded, or null. */
    static JsonObject guard(StubServer s, int guardian, int guarded) {
        int i = DynamicEndpoints.index(s.list("guards"), guardian, guarded);
        return i < 0 ? null : s.list("guards").get(i).getAsJsonObject();
    }

    /** Type 0: whom the user guards, 1: who guards the user; closest first, page 1 with the first one's info. */
    static JsonObject guards(StubServer s, StubServer.Request r) {
        boolean guardMe = "1".equals(r.param("type"));
        String me = r.user.get("id").getAsString();
        String paging = r.param("guardListP");
        int page = (paging.isEmpty() ? 0 : JsonParser.parseString(paging).getAsJsonObject().get("current_page").getAsInt()) + 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("guards")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(guardMe ? "target_id" : "user_id").getAsString().equals(me)) rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("molecule").getAsInt()).reversed());
        JsonArray users = new JsonArray();
        for (int i = (page - 1) * GUARD_PAGE_SIZE; i < Math.min(page * GUARD_PAGE_SIZE, rows.size()); i++) {
            JsonObject row = rows.get(i);
            JsonObject user = s.user(row.get(guardMe ? "user_id" : "target_id").getAsInt()).deepCopy();
            user.add("anonymous_status", row.get("anonymous_status"));
            user.addProperty("guard_status", 1);
            users.add(user);
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", page * GUARD_PAGE_SIZE >= rows.size());
        if (page == 1 && !rows.isEmpty()) {
            JsonObject first = users.get(0).getAsJsonObject().deepCopy();
            JsonObject row = rows.get(0);
            for (String key : new String[]{"guard_days", "molecule", "denominator"}) first.add(key, row.get(key));
            first.addProperty("intimacy_text", "亲密度 " + row.get("molecule").getAsString());
            first.addProperty("upgrade_score_text", "距升级还差 " + (row.get("denominator").getAsInt() - row.get("molecule").getAsInt()));
            reply.add("guard_info", first);
        }
        reply.add("users", users);
        return reply;
    }

    /**
     * Ends the guard of user uid: type 0 the user guards uid, 1 uid guards the user. page 0 asks the
     * question to confirm, 1 removes.
     */
    static JsonObject removeGuard(StubServer s, StubServer.Request r) {
        if (!r.param("uid").matches("\\d+")) return StubServer.error(-1, "no such user");
        int me = r.user.get("id").getAsInt();
        int uid = Integer.parseInt(r.param("uid"));
        boolean guardMe = "1".equals(r.param("type"));
        JsonObject row = guardMe ? guard(s, uid, me) : guard(s, me, uid);
        if (row == null) return StubServer.error(-1, "没有这段守护");
        String name = s.user(uid).get("nickname").getAsString();
        JsonObject reply = StubServer.ok();
        if (!"1".equals(r.param("page"))) {
            reply.addProperty("error_reason", guardMe ? "确定剔除" + name + "的守护吗？" : "确定解除对" + name + "的守护吗？");
            return reply;
        }
        s.list("guards").remove(row);
        reply.addProperty("error_reason", guardMe ? "已剔除守护" : "已解除守护");
        return reply;
    }

    /** The user guards user id anonymously (value 1) or openly (0). */
    static JsonObject anonymous(StubServer s, StubServer.Request r) {
        JsonObject row = r.param("id").matches("\\d+") ? guard(s, r.user.get("id").getAsInt(), Integer.parseInt(r.param("id"))) : null;
        if (row == null) return StubServer.error(-1, "没有这段守护");
        boolean on = "1".equals(r.param("value"));
        row.addProperty("anonymous_status", on ? 1 : 0);
        JsonObject reply = StubServer.ok();
        reply.addProperty("error_reason", on ? "已开启匿名守护" : "已解除匿名守护");
        return reply;
    }
}
