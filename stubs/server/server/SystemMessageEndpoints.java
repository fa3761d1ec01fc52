package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's system messages over state "system_messages" ({id, user_id, content, created_at (ms)}):
 * the signed-in user's messages after last_id, oldest first; its conversation with the system is read.
 */
public class SystemMessageEndpoints {
    public static void register(StubServer s) {
        s.handle("/system/fetchSystemMessage", r -> r.user == null ? StubServer.notSignedIn() : messages(s, r.user, r.param("last_id")));
    }

    static JsonObject messages(StubServer s, JsonObject user, String lastId) {
        int me = user.get("id").getAsInt();
        int after = lastId.matches("\\d+") ? Integer.parseInt(lastId) : 0;
        ChatEndpoints.read(s, me, 1);   // the system's conversation (user 1)
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("system_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("user_id").getAsInt() == me && m.get("id").getAsInt() > after) mine.add(m);
        }
        mine.sort(Comparator.comparingLong(m -> m.get("created_at").getAsLong()));
        JsonArray messages = new JsonArray();
        for (JsonObject m : mine) messages.add(m.deepCopy());
        JsonObject reply = StubServer.ok();
        reply.add("messages", messages);
        return reply;
    }
}
