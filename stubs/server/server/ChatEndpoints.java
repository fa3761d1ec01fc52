package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's message-list endpoints over state "chats" ({owner_id, user_id, content, time,
 * unread_count}, one per conversation of owner_id with user_id): the signed-in user's list, and delete.
 */
public class ChatEndpoints {
    public static void register(StubServer s) {
        s.handle("/chat/getChatList", r -> r.user == null ? StubServer.notSignedIn() : chatList(s, r.user));
        s.handle("/chat/deleteChat", r -> r.user == null ? StubServer.notSignedIn() : delete(s, r.user, r.param("user_id")));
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
            chat.add("nickname", other == null ? null : other.get("nickname"));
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
