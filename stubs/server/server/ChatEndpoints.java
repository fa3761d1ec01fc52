package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's message-list and chat endpoints over state "chats" ({owner_id, user_id, content, time,
 * unread_count, status (1 pinned)}, one per conversation of owner_id with user_id) and "messages" ({id,
 * sender_id, receiver_id, type, content (an image's or a voice's address), duration (a voice's seconds), created_at}, each seen by both users): the list, delete, the chat's
 * user, messages, sending, remarks, pin, quick replies, topics, emoticons, calls, feed seals, and red packets
 * (messages of type red_packet with an amount, opened once into the receiver's "balances").
 */
public class ChatEndpoints {
    public static void register(StubServer s) {
        s.handle("/chat/getChatList", r -> r.user == null ? StubServer.notSignedIn() : chatList(s, r.user));
        s.handle("/chat/deleteChat", r -> r.user == null ? StubServer.notSignedIn() : delete(s, r.user, r.param("user_id")));
        s.handle("/chat/getChatUser", r -> withUser(s, r, other -> StubServer.ok(chatUser(s, me(r), other))));
        s.handle("/chat/getMessages", r -> withUser(s, r, other -> messages(s, me(r), other, r.param("after_id"), r.param("before_id"))));
        s.handle("/chat/sendChatRequest", r -> withUser(s, r.param("chatId"), r, other -> send(s, me(r), other, r.param("name"), r.param("payload"), r.param("time"))));
        s.handle("/chat/updateRemark", r -> withUser(s, r, other -> remark(s, me(r), other, r.param("remark"))));
        s.handle("/chat/toggleTop", r -> r.user == null ? StubServer.notSignedIn() : toggleTop(s, me(r), r.param("user_id")));
        s.handle("/chat/getQuickReplies", r -> r.user == null ? StubServer.notSignedIn() : listOf(s, "quick_replies"));
        s.handle("/chat/getTopics", r -> {
            if (r.user == null) return StubServer.notSignedIn();
            JsonObject reply = StubServer.ok();
            reply.add("topics", s.list("chat_topics").deepCopy());   // the chat's topics (the feed's are "topics")
            return reply;
        });
        s.handle("/chat/getEmoticonList", r -> r.user == null ? StubServer.notSignedIn() : listOf(s, "emoticons"));
        s.handle("/chat/getAbilities", r -> withUser(s, r, other -> abilities(s)));
        s.handle("/chat/requestCall", r -> withUser(s, r, other -> call(s, me(r), other, r.param("type"))));
        s.handle("/chat/getFeedSealStatus", r -> withUser(s, r, other -> feedStatus(s, me(r), other)));
        s.handle("/system/fetchRedPacketByCode", r -> packetOf(s, r, "m_id", ChatEndpoints::redPacket));
        s.handle("/system/fetchRedPacketDetail", r -> packetOf(s, r, "id", m -> open(s, m)));
        s.handle("/chat/setFeedForbidden", r -> withUser(s, r, other -> setFeed(s, me(r), other, r.param("status"))));
    }

    static final int PAGE_SIZE = 10;

    static int me(StubServer.Request r) {
        return r.user.get("id").getAsInt();
    }

    /** Answers for the other user named by the request's user_id (or id), signed in. */
    static JsonObject withUser(StubServer s, StubServer.Request r, java.util.function.Function<JsonObject, JsonObject> answer) {
        return withUser(s, r.param("user_id"), r, answer);
    }

    static JsonObject withUser(StubServer s, String id, StubServer.Request r, java.util.function.Function<JsonObject, JsonObject> answer) {
        if (r.user == null) return StubServer.notSignedIn();
        JsonObject other = id.matches("\\d+") ? s.user(Integer.parseInt(id)) : null;
        return other == null ? StubServer.error(-1, "no such user") : answer.apply(other);
    }

    /** The other user as me sees them: the remark (or nickname) as showName, following (or the guide to it) and blacklist. */
    static JsonObject chatUser(StubServer s, int me, JsonObject other) {
        JsonObject user = other.deepCopy();
        int id = other.get("id").getAsInt();
        user.remove("mobile");
        String remark = remarkOf(s, me, id);
        user.addProperty("showName", remark != null ? remark : other.get("nickname").getAsString());
        user.addProperty("man", UserEndpoints.isMan(other));
        user.addProperty("following", DynamicEndpoints.has(s.list("follows"), me, id));
        user.addProperty("guide_follow", !user.get("following").getAsBoolean());
        user.addProperty("blacking", DynamicEndpoints.has(s.list("blacklist"), me, id));
        user.addProperty("show_quick_reply", true);
        return user;
    }

    static String remarkOf(StubServer s, int me, int id) {
        for (JsonElement e : s.list("remarks")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsInt() == me && r.get("target_id").getAsInt() == id) return r.get("remark").getAsString();
        }
        return null;
    }

    /** The messages between me and other, oldest first: those after afterId, or a page before beforeId, or the last page; me's conversation with other is read. */
    static JsonObject messages(StubServer s, int me, JsonObject other, String afterId, String beforeId) {
        int id = other.get("id").getAsInt();
        read(s, me, id);
        List<JsonObject> between = new ArrayList<>();
        for (JsonElement e : s.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            int from = m.get("sender_id").getAsInt(), to = m.get("receiver_id").getAsInt();
            if (!(from == me && to == id || from == id && to == me)) continue;
            long mid = m.get("id").getAsLong();
            if (!afterId.isEmpty() && mid <= Long.parseLong(afterId)) continue;
            if (!beforeId.isEmpty() && mid >= Long.parseLong(beforeId)) continue;
            between.add(m);
        }
        between.sort(Comparator.comparingLong(m -> m.get("id").getAsLong()));
        if (afterId.isEmpty() && between.size() > PAGE_SIZE) between = between.subList(between.size() - PAGE_SIZE, between.size());
        JsonArray messages = new JsonArray();
        for (JsonObject m : between) {
            JsonObject copy = m.deepCopy();
            copy.addProperty("status", 2);
            if ("image".equals(m.get("type").getAsString())) {
                JsonObject image = new JsonObject();
                image.add("big_url", m.get("content"));
                copy.add("image", image);
            }
            if ("audio".equals(m.get("type").getAsString())) {
                JsonObject audio = new JsonObject();
                audio.add("audio_url", m.get("content"));
                audio.add("duration", m.get("duration"));
                copy.add("audio", audio);
            }
            if ("red_packet".equals(m.get("type").getAsString())) copy.add("red_packet", redPacket(m));
            messages.add(copy);
        }
        JsonObject reply = StubServer.ok();
        reply.add("messages", messages);
        return reply;
    }

    /** A red packet message's packet: status 1 once opened. */
    static JsonObject redPacket(JsonObject m) {
        JsonObject packet = StubServer.ok();
        packet.addProperty("status", m.has("opened") && m.get("opened").getAsBoolean() ? 1 : 0);
        return packet;
    }

    /** The red packet message (id in param key) sent to me. */
    static JsonObject packetOf(StubServer s, StubServer.Request r, String key, java.util.function.Function<JsonObject, JsonObject> answer) {
        if (r.user == null) return StubServer.notSignedIn();
        for (JsonElement e : s.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsString().equals(r.param(key)) && "red_packet".equals(m.get("type").getAsString())
                    && m.get("receiver_id").getAsInt() == me(r)) return answer.apply(m);
        }
        return StubServer.error(-1, "no such red packet");
    }

    /** Opens the red packet m once: its amount goes to the receiver's diamonds. */
    static JsonObject open(StubServer s, JsonObject m) {
        if (m.has("opened") && m.get("opened").getAsBoolean()) return StubServer.error(-1, "红包已领取");
        m.addProperty("opened", true);
        int amount = m.get("amount").getAsInt();
        JsonObject balance = GiftEndpoints.balanceOf(s, m.get("receiver_id").getAsInt());
        balance.addProperty("diamonds", balance.get("diamonds").getAsInt() + amount);
        JsonObject reply = redPacket(m);
        reply.addProperty("error_reason", "已领取" + amount + "钻石");
        return reply;
    }

    /** Stores a message from me to other (a voice with its seconds, time), seen in both users' conversations; refused when either blacklisted the other. */
    static JsonObject send(StubServer s, int me, JsonObject other, String type, String content, String time) {
        int id = other.get("id").getAsInt();
        if (content.trim().isEmpty()) return StubServer.error(-1, "empty message");
        if (DynamicEndpoints.has(s.list("blacklist"), me, id)) return StubServer.error(-1, "你已拉黑对方，无法发送消息");
        if (DynamicEndpoints.has(s.list("blacklist"), id, me)) return StubServer.error(-1, "对方已拒收你的消息");
        long last = 0;
        for (JsonElement e : s.list("messages")) last = Math.max(last, e.getAsJsonObject().get("id").getAsLong());
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(last + 1));
        m.addProperty("sender_id", me);
        m.addProperty("receiver_id", id);
        m.addProperty("type", type.isEmpty() ? "text" : type);
        m.addProperty("content", content);
        if ("audio".equals(type)) m.addProperty("duration", Integer.parseInt(time));
        m.addProperty("created_at", now);
        s.list("messages").add(m);
        conversation(s, me, id, content, now / 1000, false);
        conversation(s, id, me, content, now / 1000, true);
        return StubServer.ok();
    }

    /** Updates (or opens) owner's conversation with user: last message and time, one more unread for the receiver. */
    static void conversation(StubServer s, int owner, int user, String content, long time, boolean unread) {
        JsonObject chat = chatRow(s, owner, user);
        if (chat == null) {
            chat = new JsonObject();
            chat.addProperty("owner_id", owner);
            chat.addProperty("user_id", user);
            chat.addProperty("unread_count", 0);
            s.list("chats").add(chat);
        }
        chat.addProperty("content", content);
        chat.addProperty("time", time);
        if (unread) chat.addProperty("unread_count", chat.get("unread_count").getAsInt() + 1);
    }

    /** me reads the conversation with user: its unread count is 0. */
    static void read(StubServer s, int me, int user) {
        JsonObject chat = chatRow(s, me, user);
        if (chat != null) chat.addProperty("unread_count", 0);
    }

    static JsonObject chatRow(StubServer s, int owner, int user) {
        for (JsonElement e : s.list("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("owner_id").getAsInt() == owner && c.get("user_id").getAsInt() == user) return c;
        }
        return null;
    }

    /** Sets (or with an empty remark drops) me's remark for other; answers the user as me now sees them. */
    static JsonObject remark(StubServer s, int me, JsonObject other, String remark) {
        int id = other.get("id").getAsInt();
        JsonArray remarks = s.list("remarks");
        for (int i = 0; i < remarks.size(); i++) {
            JsonObject r = remarks.get(i).getAsJsonObject();
            if (r.get("user_id").getAsInt() == me && r.get("target_id").getAsInt() == id) remarks.remove(i--);
        }
        if (!remark.trim().isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("user_id", me);
            r.addProperty("target_id", id);
            r.addProperty("remark", remark.trim());
            remarks.add(r);
        }
        return StubServer.ok(chatUser(s, me, other));
    }

    /** Pins me's conversation with userId to the top of the list, or unpins it. */
    static JsonObject toggleTop(StubServer s, int me, String userId) {
        JsonObject chat = userId.matches("\\d+") ? chatRow(s, me, Integer.parseInt(userId)) : null;
        if (chat == null) return StubServer.error(-1, "no such conversation");
        boolean pinned = chat.has("status") && chat.get("status").getAsInt() == 1;
        chat.addProperty("status", pinned ? 0 : 1);
        JsonObject reply = StubServer.ok();
        reply.addProperty("error_reason", pinned ? "已取消置顶" : "已置顶");
        return reply;
    }

    /** The seed's list of that name under the same key. */
    static JsonObject listOf(StubServer s, String name) {
        JsonObject reply = StubServer.ok();
        reply.add(name, s.list(name).deepCopy());
        return reply;
    }

    /** The calls one can ask for, with their price. */
    static JsonObject abilities(StubServer s) {
        JsonObject reply = StubServer.ok();
        reply.add("dialog", s.list("call_abilities").deepCopy());
        return reply;
    }

    /** A call is refused when either user blacklisted the other or other has calls off (call_off_users); else it is recorded. */
    static JsonObject call(StubServer s, int me, JsonObject other, String type) {
        int id = other.get("id").getAsInt();
        if (DynamicEndpoints.has(s.list("blacklist"), me, id) || DynamicEndpoints.has(s.list("blacklist"), id, me)) {
            return StubServer.error(-1, "对方暂时无法接听");
        }
        if (s.list("call_off_users").contains(other.get("id"))) return StubServer.error(-1, "对方已关闭通话");
        JsonObject call = new JsonObject();
        call.addProperty("user_id", me);
        call.addProperty("target_id", id);
        call.addProperty("type", type);
        s.list("calls").add(call);
        return StubServer.ok();
    }

    /** 1 when other's feeds are shown to me, 0 when me hid them. */
    static JsonObject feedStatus(StubServer s, int me, JsonObject other) {
        JsonObject reply = StubServer.ok();
        reply.addProperty("status", DynamicEndpoints.has(s.list("feed_seals"), me, other.get("id").getAsInt()) ? 0 : 1);
        return reply;
    }

    static JsonObject setFeed(StubServer s, int me, JsonObject other, String status) {
        int id = other.get("id").getAsInt();
        if (DynamicEndpoints.has(s.list("feed_seals"), me, id) == "1".equals(status)) DynamicEndpoints.toggle(s.list("feed_seals"), me, id);
        JsonObject reply = StubServer.ok();
        reply.addProperty("error_reason", "1".equals(status) ? "已恢复查看他的动态" : "已不看他的动态");
        return reply;
    }

    /** The user's conversations, latest first, each with the other user's name and avatar. */
    static JsonObject chatList(StubServer s, JsonObject user) {
        int me = user.get("id").getAsInt();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("chats")) {
            if (e.getAsJsonObject().get("owner_id").getAsInt() == me) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
        JsonArray chats = new JsonArray();
        for (JsonObject c : mine) {
            JsonObject other = s.user(c.get("user_id").getAsInt());
            JsonObject chat = c.deepCopy();
            chat.remove("owner_id");
            chat.addProperty("type", "user");
            String remark = remarkOf(s, me, c.get("user_id").getAsInt());
            // no user but the system (user 1) has its conversations: it is named as its screen is titled
            chat.add("nickname", remark != null ? new JsonPrimitive(remark) : other == null ? new JsonPrimitive("系统消息") : other.get("nickname"));
            chat.add("avatar_url", other == null ? null : other.get("avatar_url"));
            chats.add(chat);
        }
        JsonObject reply = StubServer.ok();
        reply.add("chats", chats);
        return reply;
    }

    /** Removes the user's conversation with user_id. */
    static JsonObject delete(StubServer s, JsonObject user, String userId) {
        int me = user.get("id").getAsInt();
        JsonArray chats = s.list("chats");
        for (int i = 0; i < chats.size(); i++) {
            JsonObject c = chats.get(i).getAsJsonObject();
            if (c.get("owner_id").getAsInt() == me && c.get("user_id").getAsString().equals(userId)) {
                chats.remove(i);
                return StubServer.ok();
            }
        }
        return StubServer.error(-1, "no such conversation");
    }
}
