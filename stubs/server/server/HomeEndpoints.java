package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's home tab user lists (state "users", without the signed-in user), in pages: type
 * "recommend" puts verified users (real_person_status 1) first, then by id; type "near" lists the
 * users with a "distance" (km), nearest first; the relation lists are RelationEndpoints'. The reply
 * names the home tabs (state "home_tabs"). The paging state is the previous reply sent back (param p):
 * its current_page asks for the next page, none for the first.
 */
public class HomeEndpoints {
    static final int PAGE_SIZE = 10;

    public static void register(StubServer s) {
        s.handle("/user/fetchUserList", r -> userList(s, r));
        // the normal flavour's home tab: config, top menus, TV news, greetings, throw-ball matches, events
        s.handle("/system/fetchClientConfig", r -> r.user == null ? StubServer.notSignedIn() : config(s, r.user));
        s.handle("/system/fetchAppMenus", r -> menus(s, r.param("type")));
        s.handle("/system/fetchTelevisions", r -> news(s));
        s.handle("/app/checkGreetByPair", r -> r.user == null ? StubServer.notSignedIn() : greet(s, r));
        s.handle("/system/runAction", r -> r.user == null ? StubServer.notSignedIn() : match(s, r));
        s.handle("/dialog/getSpeedDating", r -> r.user == null ? StubServer.notSignedIn() : speedDating(s, r));
        s.handle("/system/reportEvent", r -> r.user == null ? StubServer.notSignedIn() : event(s, r));
        s.handleContent("/home/intro/", (path, r) -> {
            byte[] wav = intro(s, path);
            return wav == null ? null : new StubServer.Content("audio/wav", wav);
        });
        // the profile guides of the seed go with their users
        for (var e : home(s).getAsJsonObject("profile_guides").entrySet()) {
            s.user(Integer.parseInt(e.getKey())).add("guide_complete_profile_info_v1", e.getValue().deepCopy());
        }
    }

    static JsonObject userList(StubServer s, StubServer.Request r) {
        String type = r.param("type");
        int me = r.user == null ? 0 : r.user.get("id").getAsInt();
        // a filter rides on the list's url: "recommend?filtrate=real_person" lists the verified users only
        boolean verifiedOnly = type.endsWith("?filtrate=real_person");
        type = type.split("\\?")[0];
        JsonObject homeTab = homeTab(s, type);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("id").getAsInt() == me) continue;
            if (verifiedOnly && !(u.has("real_person_status") && u.get("real_person_status").getAsInt() == 1)) continue;
            if (homeTab != null) {
                if (homeTab.getAsJsonArray("users").contains(u.get("id"))) rows.add(u);
                continue;
            }
            if ("recommend".equals(type) || "near".equals(type) && u.has("distance")) rows.add(u);
        }
        if ("near".equals(type)) {
            rows.sort(Comparator.comparingDouble(u -> u.get("distance").getAsDouble()));
        } else if ("recommend".equals(type)) {
            rows.sort(Comparator.comparingInt((JsonObject u) -> u.has("real_person_status") && u.get("real_person_status").getAsInt() == 1 ? 0 : 1)
                    .thenComparingInt(u -> u.get("id").getAsInt()));
        } else if (homeTab == null && r.user == null) {
            return StubServer.notSignedIn();
        } else if (homeTab == null && (rows = RelationEndpoints.users(s, r.user, type)) == null) {
            return StubServer.error(-1, "unknown list " + type);
        }
        String p = r.param("p");
        JsonObject previous = p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
        int page = previous.has("current_page") ? previous.get("current_page").getAsInt() + 1 : 1;
        JsonArray users = new JsonArray();
        if ("near".equals(type) && page == 1 && s.list("nearby_banners").size() > 0) {
            // the nearby list opens with the seed's nearby banners, as one row
            JsonObject row = new JsonObject();
            row.add("banners", s.list("nearby_banners").deepCopy());
            users.add(row);
        }
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            JsonObject u = rows.get(i).deepCopy();
            if (u.has("distance")) u.addProperty("location_text", u.get("distance").getAsString() + "km");
            u.addProperty("is_ringed", greeted(s, me, u.get("id").getAsInt()));
            u.addProperty("following", DynamicEndpoints.has(s.list("follows"), me, u.get("id").getAsInt()));
            JsonObject intro = home(s).getAsJsonObject("intros").getAsJsonObject(u.get("id").getAsString());
            if (intro != null) {
                u.addProperty("audio_url", "/home/intro/" + u.get("id").getAsString());
                u.add("audio_duration", intro.get("audio_duration"));
            }
            users.add(u);
        }
        JsonObject reply = StubServer.ok();
        reply.add("users", users);
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", from + PAGE_SIZE >= rows.size());
        // the seed's home tabs, then its extra tabs (home.tabs) without their user lists
        JsonArray tabs = s.list("home_tabs").deepCopy();
        for (JsonElement t : home(s).getAsJsonArray("tabs")) {
            JsonObject tab = t.getAsJsonObject().deepCopy();
            tab.remove("users");
            tabs.add(tab);
        }
        reply.add("tabs", tabs);
        return reply;
    }

    /** The seed's home data (state "home"). */
    static JsonObject home(StubServer s) {
        return s.state.getAsJsonObject("home");
    }

    /** The home tab of the seed listed under url, or null. */
    static JsonObject homeTab(StubServer s, String url) {
        for (JsonElement t : home(s).getAsJsonArray("tabs")) {
            if (t.getAsJsonObject().get("url").getAsString().equals(url)) return t.getAsJsonObject();
        }
        return null;
    }

    /** The client config: the seed's, with is_birthday when the user's birthday (home.birthdays, "MM-dd") is today. */
    static JsonObject config(StubServer s, JsonObject user) {
        JsonObject reply = StubServer.ok(home(s).getAsJsonObject("config"));
        JsonElement birthday = home(s).getAsJsonObject("birthdays").get(user.get("id").getAsString());
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        reply.addProperty("is_birthday", birthday != null && birthday.getAsString().equals(today));
        return reply;
    }

    static JsonObject menus(StubServer s, String type) {
        if (!"home".equals(type)) return StubServer.error(-1, "unknown menus " + type);
        JsonObject reply = StubServer.ok();
        reply.add("menus", home(s).getAsJsonArray("top_menus"));
        return reply;
    }

    /** The TV-news strip: the newest headlines of the TV wall, newest first. */
    static JsonObject news(StubServer s) {
        JsonArray list = new JsonArray();
        JsonArray all = s.list("televisions");
        for (int i = all.size() - 1; i >= 0 && list.size() < PAGE_SIZE; i--) {
            JsonObject t = all.get(i).getAsJsonObject();
            if (t.get("headLines").getAsBoolean()) list.add(TelevisionEndpoints.bean(s, t));
        }
        return TelevisionEndpoints.reply(list, 1, true);
    }

    /** A greeting (state "greets"): from the signed-in user to targetId, once. */
    static JsonObject greet(StubServer s, StubServer.Request r) {
        int me = r.user.get("id").getAsInt();
        JsonObject to = r.param("targetId").matches("\\d+") ? s.user(Integer.parseInt(r.param("targetId"))) : null;
        if (to == null || to.get("id").getAsInt() == me) return StubServer.error(-1, "不能打招呼");
        if (!greeted(s, me, to.get("id").getAsInt())) {
            JsonObject greet = new JsonObject();
            greet.addProperty("user_id", me);
            greet.add("target_id", to.get("id"));
            greet.addProperty("scene", r.param("scene"));
            s.list("greets").add(greet);
        }
        return StubServer.ok();
    }

    static boolean greeted(StubServer s, int from, int to) {
        for (JsonElement e : s.list("greets")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("user_id").getAsInt() == from && g.get("target_id").getAsInt() == to) return true;
        }
        return false;
    }

    /** Matches (state "matches", one per user): action "throw_ball" starts one, "cancel_match" ends the user's of type id. */
    static JsonObject match(StubServer s, StubServer.Request r) {
        JsonElement me = r.user.get("id");
        JsonArray matches = s.list("matches");
        JsonObject mine = null;
        for (JsonElement e : matches) {
            if (e.getAsJsonObject().get("user_id").equals(me)) mine = e.getAsJsonObject();
        }
        if ("throw_ball".equals(r.param("action"))) {
            if (mine != null) return StubServer.error(-1, "正在匹配中");
            JsonObject match = new JsonObject();
            match.add("user_id", me);
            match.addProperty("type", "throw_ball");
            matches.add(match);
            return StubServer.ok();
        }
        if ("speed_wait".equals(r.param("action"))) {
            if (mine == null || !mine.get("type").getAsString().equals(r.param("id"))) return StubServer.error(-1, "没有匹配");
            mine.addProperty("backend", true);
            return StubServer.ok();
        }
        if ("cancel_match".equals(r.param("action"))) {
            if (mine == null || !mine.get("type").getAsString().equals(r.param("id"))) return StubServer.error(-1, "没有匹配");
            matches.remove(mine);
            return StubServer.ok();
        }
        return StubServer.error(-1, "unknown action " + r.param("action"));
    }

    /**
     * A speed dating request of type msg ("audio" or "video"), kept in state "matches" (so cancel_match ends it; one of
     * the other type is replaced): a user already waiting for the type is paired with the requester (matched_id on
     * both) and is the one user of the reply; else the reply shows the other users (up to six) while the request waits.
     */
    static JsonObject speedDating(StubServer s, StubServer.Request r) {
        String type = r.param("msg");
        if (!"audio".equals(type) && !"video".equals(type)) return StubServer.error(-1, "unknown type " + type);
        JsonElement me = r.user.get("id");
        JsonArray matches = s.list("matches");
        JsonObject partner = null;
        for (int i = matches.size() - 1; i >= 0; i--) {
            JsonObject m = matches.get(i).getAsJsonObject();
            if (m.get("user_id").equals(me)) {
                if ("throw_ball".equals(m.get("type").getAsString())) return StubServer.error(-1, "正在匹配中");
                matches.remove(i);
            } else if (m.get("type").getAsString().equals(type) && !m.has("matched_id")) {
                partner = m;
            }
        }
        JsonObject match = new JsonObject();
        match.add("user_id", me);
        match.addProperty("type", type);
        matches.add(match);
        JsonObject config = home(s).getAsJsonObject("speed_dating");
        JsonObject reply = StubServer.ok();
        reply.addProperty("backend_wait", 1);
        reply.add("backend_wait_tip", config.get("backend_wait_tip"));
        JsonArray users = new JsonArray();
        JsonArray contents = new JsonArray();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (partner == null ? !u.get("id").equals(me) && users.size() < 6 : u.get("id").equals(partner.get("user_id"))) {
                users.add(u.deepCopy());
            }
        }
        if (partner != null) {
            partner.add("matched_id", me);
            match.add("matched_id", partner.get("user_id"));
            contents.add("与" + users.get(0).getAsJsonObject().get("nickname").getAsString() + "匹配成功");
        } else {
            contents = config.getAsJsonArray("contents");
        }
        reply.add("users", users);
        reply.add("contents", contents);
        return reply;
    }

    /** An event of the user (state "events"); closing the profile guide ends it for the user. */
    static JsonObject event(StubServer s, StubServer.Request r) {
        JsonObject event = new JsonObject();
        event.add("user_id", r.user.get("id"));
        event.addProperty("event", r.param("blur"));
        s.list("events").add(event);
        if ("close_guide_complete_profile".equals(r.param("blur"))) r.user.remove("guide_complete_profile_info_v1");
        return StubServer.ok();
    }

    /** A user's voice intro (path /home/intro/ID): a tone as long as the seed's intro, as 8 kHz WAV; null for none. */
    static byte[] intro(StubServer s, String path) {
        JsonObject intro = home(s).getAsJsonObject("intros").getAsJsonObject(path.substring(path.lastIndexOf('/') + 1));
        if (intro == null) return null;
        int samples = 8000 * intro.get("audio_duration").getAsInt();
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return wav.array();
    }
}
