package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The dynamics feed: pages of the posts in state "dynamics", likes, follows, blacklist and reports; a post's detail with its "comments"; the "notices" of likes and comments to a post's author. */
class DynamicEndpoints {
    static final int PAGE_SIZE = 3;
    /** The longest comment, in characters. */
    static final int COMMENT_LENGTH = 140;

    static void register(StubServer s) {
        s.handle("/app/fetchDynamicList", r -> r.user == null ? StubServer.notSignedIn() : feed(s, r));
        s.handle("/app/fetchLike", r -> r.user == null ? StubServer.notSignedIn() : like(s, r));
        // the feed's header: love stories (state "love_stories") and the topic strip (state "topics")
        s.handle("/system/fetchLoveStories", r -> StubServer.ok(s.state.getAsJsonObject("love_stories")));
        // the publish screen's limits (state "dynamic_configuration")
        s.handle("/app/fetchDynamicConfiguration", r -> StubServer.ok(s.state.getAsJsonObject("dynamic_configuration")));
        s.handle("/app/fetchTopicSquare", r -> {
            JsonObject reply = StubServer.ok();
            reply.add("talks", s.list("topics"));
            return reply;
        });
        s.handle("/app/submitByType", r -> r.user == null ? StubServer.notSignedIn() : toggleRelation(s, r));
        s.handle("/dialog/sendReport", r -> r.user == null ? StubServer.notSignedIn() : report(s, r));
        s.handle("/app/fetchDynamicByIdName", r -> r.user == null ? StubServer.notSignedIn() : detail(s, r));
        s.handle("/app/sendDynamicComment", r -> r.user == null ? StubServer.notSignedIn() : comment(s, r));
        s.handle("/app/deleteDynamicComment", r -> r.user == null ? StubServer.notSignedIn() : deleteComment(s, r));
        s.handle("/app/updateDynamicList", r -> r.user == null ? StubServer.notSignedIn() : notices(s, r));
    }

    /** The page after the one the request's dynamicListP holds, newest first; a "follow" feed url keeps followed authors only, a "user_id=" one that user's; blacklisted authors and those whose feeds the user forbade ("feed_seals") are left out; with the feed's tabs (state "dynamic_tabs"). */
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
            if (has(s.list("blacklist"), me, author) || has(s.list("feed_seals"), me, author)) continue;
            if (url.contains("follow") && !has(s.list("follows"), me, author)) continue;
            if (url.contains("user_id=") && !url.endsWith("user_id=" + author)) continue;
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
        reply.add("tabs", s.list("dynamic_tabs"));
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

    /** The post blogId with its comments (newest first) and the users who liked it. */
    static JsonObject detail(StubServer s, StubServer.Request r) {
        JsonObject post = post(s, r.param("blogId"));
        if (post == null) return StubServer.error(-1, "动态不存在");
        JsonObject bean = StubServer.ok(bean(s, post, r.user.get("id").getAsInt()));
        bean.addProperty("comment_length", COMMENT_LENGTH);
        JsonArray comments = new JsonArray();
        for (JsonElement e : s.list("comments")) {
            if (e.getAsJsonObject().get("dynamic_id").getAsInt() == post.get("id").getAsInt()) comments.add(commentBean(s, e.getAsJsonObject()));
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) newestFirst.add(comments.get(i));
        bean.add("comments", newestFirst);
        JsonArray likers = new JsonArray();
        for (JsonElement e : s.list("likes")) {
            JsonObject like = e.getAsJsonObject();
            if (like.get("target_id").getAsInt() == post.get("id").getAsInt() && s.user(like.get("user_id").getAsInt()) != null) likers.add(s.user(like.get("user_id").getAsInt()));
        }
        bean.add("likes", likers);
        return bean;
    }

    /** Comments on the post dynamicId, or replies to its comment commentId; empty text is refused. */
    static JsonObject comment(StubServer s, StubServer.Request r) {
        JsonObject post = post(s, r.param("dynamicId"));
        if (post == null) return StubServer.error(-1, "动态不存在");
        String content = r.param("content").trim();
        if (content.isEmpty()) return StubServer.error(-1, "评论不能为空");
        if (content.length() > COMMENT_LENGTH) return StubServer.error(-1, "评论太长了");
        JsonObject comment = new JsonObject();
        int id = 1;
        for (JsonElement e : s.list("comments")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        comment.addProperty("id", id);
        comment.add("dynamic_id", post.get("id"));
        comment.add("user_id", r.user.get("id"));
        comment.addProperty("content", content);
        if (r.param("commentId").matches("\\d+") && r.param("targetUserId").matches("\\d+")) {
            comment.addProperty("comment_id", Integer.parseInt(r.param("commentId")));
            comment.addProperty("target_user_id", Integer.parseInt(r.param("targetUserId")));
        }
        s.list("comments").add(comment);
        notice(s, post, r.user, comment);
        return StubServer.ok(commentBean(s, comment));
    }

    /** Tells the author of post (unless it is the user) of the user's like, or comment when there is one: a row of state "notices". */
    static void notice(StubServer s, JsonObject post, JsonObject user, JsonObject comment) {
        if (post.get("user_id").getAsInt() == user.get("id").getAsInt()) return;
        JsonObject notice = new JsonObject();
        notice.add("owner_id", post.get("user_id"));
        notice.add("user_id", user.get("id"));
        notice.add("dynamic_id", post.get("id"));
        if (comment != null) notice.add("comment_id", comment.get("id"));
        s.list("notices").add(notice);
    }

    /** The user's notices, newest first, the page after the one dynamicListP holds: each as the dynamic with the liker or commenter as its user and the comment, if any, as its comments. */
    static JsonObject notices(StubServer s, StubServer.Request r) {
        JsonObject paging = r.param("dynamicListP").isEmpty() ? new JsonObject() : JsonParser.parseString(r.param("dynamicListP")).getAsJsonObject();
        int page = (paging.has("current_page") ? paging.get("current_page").getAsInt() : 0) + 1;
        int me = r.user.get("id").getAsInt();
        JsonArray mine = new JsonArray();
        JsonArray notices = s.list("notices");
        for (int i = notices.size() - 1; i >= 0; i--) {
            JsonObject notice = notices.get(i).getAsJsonObject();
            if (notice.get("owner_id").getAsInt() == me && post(s, notice.get("dynamic_id").getAsString()) != null && (!notice.has("comment_id") || commentById(s, notice.get("comment_id")) != null)) mine.add(notice);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, mine.size()); i++) {
            JsonObject notice = mine.get(i).getAsJsonObject();
            JsonObject bean = bean(s, post(s, notice.get("dynamic_id").getAsString()), me);
            bean.add("user", s.user(notice.get("user_id").getAsInt()));
            JsonArray comments = new JsonArray();
            if (notice.has("comment_id")) comments.add(commentBean(s, commentById(s, notice.get("comment_id"))));
            bean.add("comments", comments);
            list.add(bean);
        }
        JsonObject reply = StubServer.ok();
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", page * PAGE_SIZE >= mine.size());
        reply.add("dynamics", list);
        return reply;
    }

    /** The comment whose id is id, or null (deleted). */
    static JsonObject commentById(StubServer s, JsonElement id) {
        for (JsonElement e : s.list("comments")) {
            if (e.getAsJsonObject().get("id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Deletes the comment commentId: the user's own, or any on the user's post. */
    static JsonObject deleteComment(StubServer s, StubServer.Request r) {
        JsonArray comments = s.list("comments");
        int me = r.user.get("id").getAsInt();
        for (int i = 0; i < comments.size(); i++) {
            JsonObject comment = comments.get(i).getAsJsonObject();
            if (!comment.get("id").getAsString().equals(r.param("commentId"))) continue;
            JsonObject post = post(s, comment.get("dynamic_id").getAsString());
            if (comment.get("user_id").getAsInt() != me && (post == null || post.get("user_id").getAsInt() != me)) {
                return StubServer.error(-1, "不能删除别人的评论");
            }
            comments.remove(i);
            JsonObject reply = StubServer.ok();
            reply.addProperty("error_reason", "删除成功");
            return reply;
        }
        return StubServer.error(-1, "评论不存在");
    }

    /** A comment as the app's DynamicComment: its author's name and avatar, the name of the user it replies to. */
    static JsonObject commentBean(StubServer s, JsonObject comment) {
        JsonObject bean = new JsonObject();
        bean.add("id", comment.get("id"));
        bean.add("user_id", comment.get("user_id"));
        bean.add("content", comment.get("content"));
        JsonObject author = s.user(comment.get("user_id").getAsInt());
        bean.add("nickname", author == null ? null : author.get("nickname"));
        bean.add("avatar_url", author == null ? null : author.get("avatar_url"));
        JsonObject target = comment.has("target_user_id") ? s.user(comment.get("target_user_id").getAsInt()) : null;
        bean.add("target_nickname", target == null ? null : target.get("nickname"));
        return bean;
    }

    /** The post whose id is id, or null. */
    static JsonObject post(StubServer s, String id) {
        for (JsonElement e : s.list("dynamics")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Likes the post targetId for the user, or takes the like back. */
    static JsonObject like(StubServer s, StubServer.Request r) {
        if (!r.param("targetId").matches("\\d+")) return StubServer.error(-1, "no such post");
        int id = Integer.parseInt(r.param("targetId"));
        boolean liked = toggle(s.list("likes"), r.user.get("id").getAsInt(), id);
        if (liked && post(s, r.param("targetId")) != null) notice(s, post(s, r.param("targetId")), r.user, null);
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
