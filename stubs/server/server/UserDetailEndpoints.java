package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stand-in's endpoints of another user's pages: the user (each visit kept in state "visits" as
 * {"user_id": visitor, "target_id": user}), the album, and the gift wall (the "gift_records" sent to
 * the user, summed per gift of the "gifts" list).
 */
public class UserDetailEndpoints {
    static final int GIFT_PAGE_SIZE = 6;

    public static void register(StubServer s) {
        s.handle("/user/fetchUser", r -> r.user == null ? StubServer.notSignedIn() : user(s, r));
        s.handle("/app/fetchAlbumList", r -> albums(s, r.param("userId")));
        s.handle("/gift/updateGiftList", r -> giftWall(s, r.param("recipient_id"), r.param("p")));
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
}
