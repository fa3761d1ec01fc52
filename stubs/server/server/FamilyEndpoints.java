package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's family endpoints: the rank of the seed's families by their day, week or all-time
 * score; the family home (my family from state "family_members" {user id: family id}, its daily
 * sign-in kept in "family_sign_ins", creating one, the lists by tab and the search by code); and a
 * family's notices: exit notices ("family_notices") and join applications ("family_applies"), which
 * its members agree to (the user joins) or ignore.
 */
public class FamilyEndpoints {
    static final String[] PERIODS = {"day", "week", "all"};
    static final int PAGE_SIZE = 10;

    public static void register(StubServer s) {
        s.handle("/family/fetchFamilyRank", r -> rank(s, r.param("type"), r.param("page")));
        s.handle("/family/fetchFamilyList", r -> list(s, r, "recommend", r.param("p")));
        s.handle("/family/fetchFamilyListByKey", r -> list(s, r, r.param("type"), r.param("_p")));
        s.handle("/family/fetchOwnFamily", r -> r.user == null ? StubServer.notSignedIn() : ownFamily(s, r.user));
        s.handle("/family/signIn", r -> r.user == null ? StubServer.notSignedIn() : signIn(s, r.user, r.param("families_id")));
        s.handle("/family/createFamily", r -> r.user == null ? StubServer.notSignedIn() : create(s, r.user, r.param("content").trim()));
        s.handle("/family/fetchNotice", r -> r.user == null ? StubServer.notSignedIn() : notices(s, r));
        s.handle("/family/updateMember", r -> r.user == null ? StubServer.notSignedIn() : review(s, r.user, r.param("members_id"), r.param("type")));
    }

    /** Page page (from 1) of the families by descending score of period type (0 day, 1 week, 2 all). */
    static JsonObject rank(StubServer s, String type, String page) {
        int t = Integer.parseInt(type.isEmpty() ? "-1" : type);
        int p = page.isEmpty() ? 1 : Integer.parseInt(page);
        if (t < 0 || t >= PERIODS.length || p < 1) return StubServer.error(-1, "bad type or page");
        String period = PERIODS[t];
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : s.list("families")) sorted.add(e.getAsJsonObject());
        sorted.sort(Comparator.comparingInt((JsonObject f) -> f.getAsJsonObject("scores").get(period).getAsInt()).reversed());
        JsonArray families = new JsonArray();
        int from = (p - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, sorted.size()); i++) {
            JsonObject f = sorted.get(i);
            JsonObject family = new JsonObject();
            family.add("id", f.get("id"));
            family.add("name", f.get("name"));
            family.add("avatar_url", f.get("avatar_url"));
            family.addProperty("rank_text", String.valueOf(i + 1));
            family.addProperty("active_score_text", f.getAsJsonObject("scores").get(period).getAsString());
            families.add(family);
        }
        JsonObject reply = StubServer.ok();
        reply.add("families", families);
        reply.addProperty("lastPaged", from + PAGE_SIZE >= sorted.size());
        return reply;
    }

    /**
     * The page after the one in the paging state p (or the first, when p holds no families) of the
     * families of tab type: "recommend" by id, "rank" by all-time score, "search?code=ID" the one
     * family whose code is ID. The reply names the tabs of the family home.
     */
    static JsonObject list(StubServer s, StubServer.Request r, String type, String p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("families")) rows.add(e.getAsJsonObject());
        boolean rank = "rank".equals(type);
        if (rank) {
            rows.sort(Comparator.comparingInt((JsonObject f) -> f.getAsJsonObject("scores").get("all").getAsInt()).reversed());
        } else if (type.startsWith("search?code=")) {
            String code = type.substring("search?code=".length());
            rows.removeIf(f -> !f.get("id").getAsString().equals(code));
        } else if (!"recommend".equals(type)) {
            return StubServer.error(-1, "unknown list " + type);
        }
        JsonObject previous = p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
        int page = previous.has("families") && previous.has("current_page") ? previous.get("current_page").getAsInt() + 1 : 1;
        int me = r.user == null ? 0 : r.user.get("id").getAsInt();
        JsonArray families = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            JsonObject family = row(s, rows.get(i));
            family.addProperty("is_join", rows.get(i).get("id").getAsInt() == familyOf(s, me));
            if (rank) family.addProperty("rank_text", "总活跃");
            families.add(family);
        }
        JsonObject reply = StubServer.ok();
        reply.add("families", families);
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", from + PAGE_SIZE >= rows.size());
        reply.addProperty("is_show_rank", rank);
        reply.add("tabs", s.list("family_tabs"));
        return reply;
    }

    /** What the app shows of a family: the seed's fields, its member count and all-time score. */
    static JsonObject row(StubServer s, JsonObject f) {
        JsonObject family = new JsonObject();
        for (String key : new String[]{"id", "name", "avatar_url", "descriptions"}) {
            if (f.has(key)) family.add(key, f.get(key));
        }
        int members = 0;
        for (java.util.Map.Entry<String, JsonElement> e : members(s).entrySet()) {
            if (e.getValue().getAsInt() == f.get("id").getAsInt()) members++;
        }
        family.addProperty("user_num", String.valueOf(members));
        family.addProperty("active_score_text", f.getAsJsonObject("scores").get("all").getAsString());
        return family;
    }

    static JsonObject members(StubServer s) {
        if (!s.state.has("family_members")) s.state.add("family_members", new JsonObject());
        return s.state.getAsJsonObject("family_members");
    }

    /** The id of the user's family, 0 for none. */
    static int familyOf(StubServer s, int userId) {
        JsonElement id = members(s).get(String.valueOf(userId));
        return id == null ? 0 : id.getAsInt();
    }

    static JsonObject family(StubServer s, int id) {
        for (JsonElement e : s.list("families")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** My family with today's sign-in state; a reply without id when I have none. */
    static JsonObject ownFamily(StubServer s, JsonObject user) {
        int id = familyOf(s, user.get("id").getAsInt());
        if (id == 0) return StubServer.ok();
        JsonObject reply = StubServer.ok(row(s, family(s, id)));
        reply.addProperty("sign_in", signedToday(s, user));
        return reply;
    }

    static JsonObject signIns(StubServer s) {
        if (!s.state.has("family_sign_ins")) s.state.add("family_sign_ins", new JsonObject());
        return s.state.getAsJsonObject("family_sign_ins");
    }

    static boolean signedToday(StubServer s, JsonObject user) {
        JsonElement last = signIns(s).get(user.get("id").getAsString());
        return last != null && last.getAsString().equals(LocalDate.now().toString());
    }

    /** Today's sign-in to my family, once a day. */
    static JsonObject signIn(StubServer s, JsonObject user, String familyId) {
        int id = familyOf(s, user.get("id").getAsInt());
        if (id == 0 || !String.valueOf(id).equals(familyId)) return StubServer.error(-1, "你不是该家族的成员");
        if (signedToday(s, user)) return StubServer.error(-1, "今天已经签到过了");
        signIns(s).addProperty(user.get("id").getAsString(), LocalDate.now().toString());
        return ownFamily(s, user);
    }

    /** A new family named name, whose first member is its creator (who has no family yet). */
    static JsonObject create(StubServer s, JsonObject user, String name) {
        if (name.isEmpty()) return StubServer.error(-1, "请输入家族名称");
        if (familyOf(s, user.get("id").getAsInt()) != 0) return StubServer.error(-1, "你已经加入了家族");
        int id = 0;
        for (JsonElement e : s.list("families")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        JsonObject family = new JsonObject();
        family.addProperty("id", id + 1);
        family.addProperty("name", name);
        family.addProperty("avatar_url", "");
        JsonObject scores = new JsonObject();
        for (String period : PERIODS) scores.addProperty(period, 0);
        family.add("scores", scores);
        s.list("families").add(family);
        members(s).addProperty(user.get("id").getAsString(), id + 1);
        return StubServer.ok(row(s, family));
    }

    /** A page of the notices of type "exit" or "apply" of family families_id, to its members only. */
    static JsonObject notices(StubServer s, StubServer.Request r) {
        String type = r.param("type");
        if (!"exit".equals(type) && !"apply".equals(type)) return StubServer.error(-1, "unknown notice " + type);
        int id = familyOf(s, r.user.get("id").getAsInt());
        if (id == 0 || !String.valueOf(id).equals(r.param("families_id"))) return StubServer.error(-1, "你不是该家族的成员");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("exit".equals(type) ? "family_notices" : "family_applies")) {
            if (e.getAsJsonObject().get("family_id").getAsInt() == id) rows.add(e.getAsJsonObject());
        }
        String p = r.param("p");
        JsonObject previous = p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
        int page = previous.has("current_page") ? previous.get("current_page").getAsInt() + 1 : 1;
        JsonArray users = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            JsonObject u = s.user(rows.get(i).get("user_id").getAsInt());
            JsonObject notice = new JsonObject();
            notice.add("id", u.get("id"));
            notice.add("nickname", u.get("nickname"));
            notice.add("avatar_url", u.get("avatar_url"));
            notice.add("description", rows.get(i).get("content"));
            users.add(notice);
        }
        JsonObject reply = StubServer.ok();
        reply.add("users", users);
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", from + PAGE_SIZE >= rows.size());
        return reply;
    }

    /** Agrees to (type 1: the user joins) or ignores (type 2) the applications of the users ids to my family. */
    static JsonObject review(StubServer s, JsonObject user, String ids, String type) {
        int id = familyOf(s, user.get("id").getAsInt());
        if (id == 0) return StubServer.error(-1, "你还没有加入家族");
        if (!"1".equals(type) && !"2".equals(type)) return StubServer.error(-1, "bad type");
        JsonArray applies = s.list("family_applies");
        for (String userId : ids.split(",")) {
            JsonElement apply = null;
            for (JsonElement e : applies) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("family_id").getAsInt() == id && a.get("user_id").getAsString().equals(userId)) apply = e;
            }
            if (apply == null) return StubServer.error(-1, "没有该申请");
            applies.remove(apply);
            if ("1".equals(type)) members(s).addProperty(userId, id);
        }
        return StubServer.ok();
    }
}
