package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's common phrases over state "quick_replies" ({id, content}), the same rows the chat
 * serves as its quick replies: the list, whether one more may be added, and adding one.
 */
public class PhraseEndpoints {
    /** How many phrases the list may hold. */
    static final int MAX_PHRASES = 20;

    public static void register(StubServer s) {
        s.handle("/chat/getQuickReplyAll", r -> r.user == null ? StubServer.notSignedIn() : list(s));
        s.handle("/app/checkAddCommonWords", r -> r.user == null ? StubServer.notSignedIn() : check(s));
        s.handle("/app/addCommonWords", r -> r.user == null ? StubServer.notSignedIn() : add(s, r.param("content").trim()));
    }

    static JsonObject list(StubServer s) {
        JsonObject reply = StubServer.ok();
        reply.add("quick_replies", s.list("quick_replies").deepCopy());
        return reply;
    }

    static JsonObject check(StubServer s) {
        return s.list("quick_replies").size() < MAX_PHRASES ? StubServer.ok()
                : StubServer.error(-1, "最多添加" + MAX_PHRASES + "条常用语");
    }

    /** Stores content under the next id; an empty phrase or one past the limit is refused. */
    static JsonObject add(StubServer s, String content) {
        if (content.isEmpty()) return StubServer.error(-1, "常用语不能为空");
        JsonObject refused = check(s);
        if (refused.get("error").getAsInt() != 0) return refused;
        JsonArray phrases = s.list("quick_replies");
        int id = 0;
        for (JsonElement e : phrases) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject phrase = new JsonObject();
        phrase.addProperty("id", id + 1);
        phrase.addProperty("content", content);
        phrases.add(phrase);
        return StubServer.ok();
    }
}
