package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in's TV wall (state "televisions", newest last): the headlines after the last one seen,
 * the hot list (all, newest first) and the signed-in user's wall, in pages; and the card's share.
 * The paging state is the previous reply sent back (param size or p): with its televisions it asks
 * for the rows older than its last one, without them for the newest.
 */
public class TelevisionEndpoints {
    static final int PAGE_SIZE = 5;

    public static void register(StubServer s) {
        s.handle("/system/fetchTelevisionsByName", r -> headlines(s, r.param("id")));
        s.handle("/system/updateTelevisions", r -> page(s, r.param("size"), t -> true));
        s.handle("/system/fetchTelevisionsPage", r -> r.user == null ? StubServer.notSignedIn()
                : page(s, r.param("p"), t -> isOf(t, r.user.get("id").getAsInt())));
        // sharing a card: the image is uploaded, then published as a post
        s.handle("/system/uploadProgress", r -> r.user == null ? StubServer.notSignedIn() : upload(s, r));
        s.handle("/app/fetchDynamicDetail", r -> r.user == null ? StubServer.notSignedIn() : publish(s, r));
    }

    /** Keeps the file (base64 param file) in state "uploads"; the reply's url names it. */
    static JsonObject upload(StubServer s, StubServer.Request r) {
        if (r.param("file").isEmpty()) return StubServer.error(-1, "上传失败");
        JsonArray uploads = s.list("uploads");
        JsonObject file = new JsonObject();
        file.addProperty("id", uploads.size() + 1);
        file.add("user_id", r.user.get("id"));
        file.addProperty("name", r.param("name"));
        file.addProperty("use", r.param("content2"));
        file.addProperty("data", r.param("file"));
        uploads.add(file);
        JsonObject reply = StubServer.ok();
        reply.addProperty("url", s.url() + "/uploads/" + uploads.size() + "/" + r.param("name"));
        return reply;
    }

    /** A new post of the user in state "dynamics": text typeCode, media urls dynamicId (comma-separated), media type page. */
    static JsonObject publish(StubServer s, StubServer.Request r) {
        if (r.param("typeCode").trim().isEmpty() && r.param("dynamicId").isEmpty()) return StubServer.error(-1, "内容不能为空");
        JsonArray dynamics = s.list("dynamics");
        JsonArray media = new JsonArray();
        for (String url : r.param("dynamicId").split(",")) {
            if (!url.isEmpty()) media.add(url);
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", dynamics.size() + 1);
        post.add("user_id", r.user.get("id"));
        post.addProperty("content", r.param("typeCode"));
        post.add("media", media);
        post.addProperty("type", r.param("page"));
        dynamics.add(post);
        JsonObject reply = StubServer.ok();
        reply.addProperty("error_reason", "发布成功");
        reply.add("id", post.get("id"));
        reply.add("preview_urls", media);
        reply.addProperty("video", "2".equals(r.param("page")));
        reply.add("user", r.user.deepCopy());
        return reply;
    }

    /** The headlines whose id is above lastId, oldest first, all in one page. */
    static JsonObject headlines(StubServer s, String lastId) {
        int after = lastId.matches("\\d+") ? Integer.parseInt(lastId) : 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("televisions")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("headLines").getAsBoolean() && t.get("id").getAsInt() > after) list.add(bean(s, t));
        }
        return reply(list, 1, true);
    }

    /** The page of the rows that match, newest first, after the last row of the paging state (or the first page). */
    static JsonObject page(StubServer s, String state, Predicate<JsonObject> match) {
        JsonObject previous = state.isEmpty() ? new JsonObject() : JsonParser.parseString(state).getAsJsonObject();
        JsonArray shown = previous.has("televisions") ? previous.getAsJsonArray("televisions") : new JsonArray();
        boolean next = shown.size() > 0;
        int before = next ? shown.get(shown.size() - 1).getAsJsonObject().get("id").getAsInt() : Integer.MAX_VALUE;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("televisions")) {
            if (match.test(e.getAsJsonObject()) && e.getAsJsonObject().get("id").getAsInt() < before) rows.add(0, e.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(rows.size(), PAGE_SIZE); i++) list.add(bean(s, rows.get(i)));
        int page = next && previous.has("current_page") ? previous.get("current_page").getAsInt() + 1 : 1;
        return reply(list, page, PAGE_SIZE >= rows.size());
    }

    static boolean isOf(JsonObject t, int userId) {
        return t.get("user_id").getAsInt() == userId || t.get("other_user_id").getAsInt() == userId;
    }

    /** A row as the app's Televisions bean: the two users' avatars, and the text made from their names and the gift. */
    static JsonObject bean(StubServer s, JsonObject t) {
        JsonObject from = s.user(t.get("user_id").getAsInt());
        JsonObject to = s.user(t.get("other_user_id").getAsInt());
        JsonObject bean = new JsonObject();
        bean.add("id", t.get("id"));
        bean.addProperty("avatar_url", from.get("avatar_url").getAsString());
        bean.addProperty("other_avatar_url", to.get("avatar_url").getAsString());
        bean.addProperty("title", from.get("nickname").getAsString() + " 送给 " + to.get("nickname").getAsString()
                + " " + t.get("gift").getAsString());
        bean.add("sub_title", t.get("message"));
        bean.add("image_url", t.get("image_url"));
        bean.add("bg_url", t.get("bg_url"));
        bean.add("show_at_text", t.get("show_at"));
        bean.add("seconds", t.get("seconds"));
        bean.add("headLines", t.get("headLines"));
        return bean;
    }

    static JsonObject reply(JsonArray list, int page, boolean lastPaged) {
        JsonObject reply = StubServer.ok();
        reply.add("televisions", list);
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", lastPaged);
        return reply;
    }
}
