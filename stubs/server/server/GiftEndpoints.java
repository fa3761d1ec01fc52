package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's gift endpoints over state "gifts" ({id, name, image_url, price}), "select_numbers" (the
 * counts to choose from), "balances" ({user_id, diamonds}) and "gift_records": the gift list, the counts,
 * and sending a count of a gift to one user or a batch of group members, paid from the sender's balance,
 * recorded and told in the chat.
 */
public class GiftEndpoints {
    public static void register(StubServer s) {
        s.handle("/gift/fetchGiftList", r -> r.user == null ? StubServer.notSignedIn() : ChatEndpoints.listOf(s, "gifts"));
        s.handle("/gift/fetchSelectNumbers", r -> r.user == null ? StubServer.notSignedIn() : ChatEndpoints.listOf(s, "select_numbers"));
        s.handle("/gift/sendGiftCount", r -> r.user == null ? StubServer.notSignedIn()
                : send(s, ChatEndpoints.me(r), recipients(s, r.param("user_id"), r.param("state").split(",", -1)), r.param("gift_id"), r.param("count")));
    }

    /**
     * The users that ids names, joined by commas; for a batch ("type,group,sex" in state) with a sex, every
     * member of that sex in the group. Null when one of them is no user.
     */
    static List<JsonObject> recipients(StubServer s, String ids, String[] batch) {
        List<JsonObject> users = new ArrayList<>();
        if (batch.length == 3 && !batch[2].isEmpty()) {
            for (JsonElement e : GroupChatEndpoints.members(s, batch[1]).getAsJsonArray("users")) {
                JsonObject member = e.getAsJsonObject();
                if (member.has("sex") && member.get("sex").getAsString().equals(batch[2])) users.add(s.user(member.get("id").getAsInt()));
            }
            return users;
        }
        for (String id : ids.split(",")) {
            JsonObject user = id.matches("\\d+") ? s.user(Integer.parseInt(id)) : null;
            if (user == null) return null;
            users.add(user);
        }
        return users;
    }

    /** Takes price times count for each of others from me's diamonds, or refuses when they are short. */
    static JsonObject send(StubServer s, int me, List<JsonObject> others, String giftId, String count) {
        if (others == null || others.isEmpty()) return StubServer.error(-1, "no such user");
        JsonObject gift = null;
        for (JsonElement e : s.list("gifts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(giftId)) gift = e.getAsJsonObject();
        }
        if (gift == null || !count.matches("[1-9]\\d{0,5}")) return StubServer.error(-1, "no such gift");
        int num = Integer.parseInt(count);
        JsonObject balance = balanceOf(s, me);
        int cost = gift.get("price").getAsInt() * num;
        if (balance.get("diamonds").getAsInt() < cost * others.size()) return StubServer.error(-1, "钻石余额不足");
        for (JsonObject other : others) {
            JsonObject sent = ChatEndpoints.send(s, me, other, "gift", gift.get("name").getAsString() + " x" + num, "");
            if (sent.get("error").getAsInt() != 0) return sent;
            balance.addProperty("diamonds", balance.get("diamonds").getAsInt() - cost);
            JsonObject record = new JsonObject();
            record.addProperty("user_id", me);
            record.addProperty("target_id", other.get("id").getAsInt());
            record.addProperty("gift_id", gift.get("id").getAsInt());
            record.addProperty("num", num);
            s.list("gift_records").add(record);
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("error_reason", "赠送成功");
        return reply;
    }

    /** The user's row of "balances", a new one with no diamonds when there is none. */
    static JsonObject balanceOf(StubServer s, int user) {
        for (JsonElement e : s.list("balances")) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == user) return e.getAsJsonObject();
        }
        JsonObject balance = new JsonObject();
        balance.addProperty("user_id", user);
        balance.addProperty("diamonds", 0);
        s.list("balances").add(balance);
        return balance;
    }
}
