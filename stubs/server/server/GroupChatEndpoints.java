package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stand-in's group-chat endpoints. A group is a family (state "families"), its members those of
 * "family_members"; its messages are kept in "group_messages" ({id, room_id, sender_id, content}).
 */
public class GroupChatEndpoints {
    public static void register(StubServer s) {
        s.handle("/groupchat/updateGroup", r -> r.user == null ? StubServer.notSignedIn() : groups(s));
        s.handle("/groupchat/getUserList", r -> r.user == null ? StubServer.notSignedIn() : members(s, r.param("groupId")));
        s.handle("/groupchat/getMessages", r -> r.user == null ? StubServer.notSignedIn() : messages(s, r.user, r.param("roomId"), r.param("cursor")));
        s.handle("/groupchat/sendChat", r -> r.user == null ? StubServer.notSignedIn() : send(s, r.user, JsonParser.parseString(r.param("chat")).getAsJsonObject()));
    }

    /** The groups of the square, in one page. */
    static JsonObject groups(StubServer s) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : s.list("families")) {
            JsonObject group = new JsonObject();
            group.add("id", e.getAsJsonObject().get("id"));
            group.add("name", e.getAsJsonObject().get("name"));
            groups.add(group);
        }
        JsonObject reply = StubServer.ok();
        reply.add("groups", groups);
        reply.addProperty("lastPaged", true);
        return reply;
    }

    /** The members of the group (its family's), in one page. */
    static JsonObject members(StubServer s, String groupId) {
        JsonArray users = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : FamilyEndpoints.members(s).entrySet()) {
            if (e.getValue().getAsString().equals(groupId)) {
                JsonObject user = s.user(Integer.parseInt(e.getKey()));
                JsonObject member = new JsonObject();
                for (String field : new String[]{"id", "nickname", "sex", "avatar_url"}) {
                    if (user.has(field)) member.add(field, user.get(field));
                }
                users.add(member);
            }
        }
        JsonObject reply = StubServer.ok();
        reply.add("users", users);
        reply.addProperty("lastPaged", true);
        return reply;
    }

    /** The group's messages after the one whose id is cursor (all when it is empty), oldest first, as user sees them. */
    static JsonObject messages(StubServer s, JsonObject user, String roomId, String cursor) {
        JsonArray chats = new JsonArray();
        for (JsonElement e : s.list("group_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("room_id").getAsString().equals(roomId) && (cursor.isEmpty() || m.get("id").getAsLong() > Long.parseLong(cursor))) {
                chats.add(chat(s, user, m));
            }
        }
        JsonObject reply = StubServer.ok();
        reply.add("chats", chats);
        return reply;
    }

    /** A text message row: its sender's name, and whether user sent it. */
    static JsonObject chat(StubServer s, JsonObject user, JsonObject m) {
        JsonObject chat = m.deepCopy();
        chat.addProperty("id", m.get("id").getAsString());
        chat.addProperty("nickname", s.user(m.get("sender_id").getAsInt()).get("nickname").getAsString());
        chat.addProperty("text", true);
        chat.addProperty("selfSend", m.get("sender_id").getAsInt() == user.get("id").getAsInt());
        return chat;
    }

    /** Stores user's text message in the group that the chat names. */
    static JsonObject send(StubServer s, JsonObject user, JsonObject chat) {
        String content = chat.has("content") ? chat.get("content").getAsString().trim() : "";
        if (content.isEmpty()) return StubServer.error(-1, "empty message");
        long last = 0;
        for (JsonElement e : s.list("group_messages")) last = Math.max(last, e.getAsJsonObject().get("id").getAsLong());
        JsonObject m = new JsonObject();
        m.addProperty("id", last + 1);
        m.addProperty("room_id", chat.get("room_id").getAsInt());
        m.addProperty("sender_id", user.get("id").getAsInt());
        m.addProperty("content", content);
        s.list("group_messages").add(m);
        return StubServer.ok(chat(s, user, m));
    }
}
