package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The dynamics feed: pages of the posts in state "dynamics", likes, follows, blacklist and reports. */
class DynamicEndpoints {
    static final int PAGE_SIZE = 3;

    static void register(StubServer s) {
        s.handle("/app/fetchDynamicList", r -> r.user == null ? StubServer.notSignedIn() : feed(s, r));
        s.handle("/app/fetchLike", r -> r.user == null ? StubServer.notSignedIn() : like(s, r));
        // the feed's header: love stories (state "love_stories") and the topic strip (state "topics")
        s.handle("/system/fetchLoveStories", r -> StubServer.ok(s.state.getAsJsonObject("love_stories")));
        s.handle("/app/fetchTopicSquare", r -> {
            JsonObject reply = StubServer.ok();
            reply.add("talks", s.list("topics"));
            return reply;
        });
        s.handle("/app/submitByType", r -> r.user == null ? StubServer.notSignedIn() : toggleRelation(s, r));
        s.handle("/dialog/sendReport", r -> r.user == null ? StubServer.notSignedIn() : report(s, r));
    }

    /** The page after the one the request's dynamicListP holds, newest first; a "follow" feed url keeps followed authors only; blacklisted authors are left out. */
    static JsonObject feed(StubServer s, StubServer.Request r) {
        JsonObject paging = r.param("dynamicListP").isEmpty() ? new JsonObject() : JsonParser.parseString(r.param("dynamicListP")).getAsJsonObject();
        int page = (paging.has("current_page") ? paging.get("current_page").getAsInt() : 0) + 1;
        String url = paging.has("url") ? paging.get("url").getAsString() : "";
        int me = r.user.get("id").getAsInt();
        JsonArray shown = new JsonArray();
        JsonArray dynamics = s.list("dynamics");
        for (int i = dynamics.size() - 1; i >= 0; i--) {
            JsonObject post = dynamics.get(i).getAsJsonObject();
            int author = post.get("user_id").getAsInt();
            if (has(s.list("blacklist"), me, author)) continue;
            if (url.contains("follow") && !has(s.list("follows"), me, author)) continue;
            shown.add(post);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, shown.size()); i++) {
            list.add(bean(s, shown.get(i).getAsJsonObject(), me));
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", page * PAGE_SIZE >= shown.size());
        reply.addProperty("url", url);
        reply.add("dynamics", list);
        return reply;
    }

    /** A post as the app's Dynamic: its author as seen by user me, its media, likes. */
    static JsonObject bean(StubServer s, JsonObject post, int me) {
        int id = post.get("id").getAsInt();
        int author = post.get("user_id").getAsInt();
        JsonObject user = s.user(author) == null ? new JsonObject() : s.user(author).deepCopy();
        user.addProperty("following", has(s.list("follows"), me, author));
        user.addProperty("blacking", has(s.list("blacklist"), me, author));
        JsonArray media = post.has("media") ? post.getAsJsonArray("media") : new JsonArray();
        boolean video = "2".equals(post.has("type") ? post.get("type").getAsString() : "") && media.size() > 0;
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.add("content", post.get("content"));
        bean.add("user", user);
        bean.add("preview_urls", media);
        bean.addProperty("video", video);
        if (video) {
            JsonObject form = new JsonObject();
            form.add("url", media.get(0));
            bean.add("videoForm", form);
        }
        bean.addProperty("like_num", String.valueOf(likes(s, id)));
        bean.addProperty("is_like", has(s.list("likes"), me, id));
        return bean;
    }

    /** Likes the post targetId for the user, or takes the like back. */
    static JsonObject like(StubServer s, StubServer.Request r) {
        if (!r.param("targetId").matches("\\d+")) return StubServer.error(-1, "no such post");
        int id = Integer.parseInt(r.param("targetId"));
        boolean liked = toggle(s.list("likes"), r.user.get("id").getAsInt(), id);
        JsonObject reply = StubServer.ok();
        reply.addProperty("is_like", liked);
        reply.addProperty("like_num", String.valueOf(likes(s, id)));
        return reply;
    }

    /** contentType 1 toggles following the user contentId, 2 toggles that user on the blacklist. */
    static JsonObject toggleRelation(StubServer s, StubServer.Request r) {
        if (!r.param("contentId").matches("\\d+") || s.user(Integer.parseInt(r.param("contentId"))) == null) return StubServer.error(-1, "no such user");
        int target = Integer.parseInt(r.param("contentId"));
        int me = r.user.get("id").getAsInt();
        JsonObject reply = StubServer.ok();
        switch (r.param("contentType")) {
            case "1":
                reply.addProperty("error_reason", toggle(s.list("follows"), me, target) ? "关注成功" : "已取消关注");
                return reply;
            case "2":
                reply.addProperty("error_reason", toggle(s.list("blacklist"), me, target) ? "已拉黑" : "已移出黑名单");
                return reply;
            default:
                return StubServer.error(-1, "unknown type");
        }
    }

    /** Records a report of user uid about content (a post id) for the reason. */
    static JsonObject report(StubServer s, StubServer.Request r) {
        JsonObject report = new JsonObject();
        report.add("user_id", r.user.get("id"));
        report.addProperty("uid", r.param("uid"));
        report.addProperty("content", r.param("content"));
        report.addProperty("reason", r.param("reason"));
        s.list("reports").add(report);
        JsonObject reply = StubServer.ok();
        reply.addProperty("error_reason", "举报成功");
        return reply;
    }

    static int likes(StubServer s, int id) {
        int n = 0;
        for (JsonElement e : s.list("likes")) {
            if (e.getAsJsonObject().get("target_id").getAsInt() == id) n++;
        }
        return n;
    }

    /** Whether pairs holds (user_id, target_id). */
    static boolean has(JsonArray pairs, int userId, int targetId) {
        return index(pairs, userId, targetId) >= 0;
    }

    /** Adds the pair, or removes it when present; true when it is now there. */
    static boolean toggle(JsonArray pairs, int userId, int targetId) {
        int i = index(pairs, userId, targetId);
        if (i >= 0) {
            pairs.remove(i);
            return false;
        }
        JsonObject pair = new JsonObject();
        pair.addProperty("user_id", userId);
        pair.addProperty("target_id", targetId);
        pairs.add(pair);
        return true;
    }

    static int index(JsonArray pairs, int userId, int targetId) {
        for (int i = 0; i < pairs.size(); i++) {
            JsonObject p = pairs.get(i).getAsJsonObject();
            if (p.get("user_id").getAsInt() == userId && p.get("target_id").getAsInt() == targetId) return i;
        }
        return -1;
    }
}
