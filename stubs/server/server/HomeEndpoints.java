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
    }

    static JsonObject userList(StubServer s, StubServer.Request r) {
        String type = r.param("type");
        int me = r.user == null ? 0 : r.user.get("id").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("id").getAsInt() == me) continue;
            if ("recommend".equals(type) || "near".equals(type) && u.has("distance")) rows.add(u);
        }
        if ("near".equals(type)) {
            rows.sort(Comparator.comparingDouble(u -> u.get("distance").getAsDouble()));
        } else if ("recommend".equals(type)) {
            rows.sort(Comparator.comparingInt((JsonObject u) -> u.has("real_person_status") && u.get("real_person_status").getAsInt() == 1 ? 0 : 1)
                    .thenComparingInt(u -> u.get("id").getAsInt()));
        } else if (r.user == null) {
            return StubServer.notSignedIn();
        } else if ((rows = RelationEndpoints.users(s, r.user, type)) == null) {
            return StubServer.error(-1, "unknown list " + type);
        }
        String p = r.param("p");
        JsonObject previous = p.isEmpty() ? new JsonObject() : JsonParser.parseString(p).getAsJsonObject();
        int page = previous.has("current_page") ? previous.get("current_page").getAsInt() + 1 : 1;
        JsonArray users = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            JsonObject u = rows.get(i).deepCopy();
            u.remove("menus");
            u.remove("top_menus");
            if (u.has("distance")) u.addProperty("location_text", u.get("distance").getAsString() + "km");
            users.add(u);
        }
        JsonObject reply = StubServer.ok();
        reply.add("users", users);
        reply.addProperty("current_page", page);
        reply.addProperty("lastPaged", from + PAGE_SIZE >= rows.size());
        reply.add("tabs", s.list("home_tabs"));
        return reply;
    }

    /** A list's tab: its style, title and url, and whether it is selected (the family square's tabs). */
    static JsonObject tab(String style, String title, String url, boolean selected) {
        JsonObject tab = new JsonObject();
        tab.addProperty("style", style);
        tab.addProperty("title", title);
        tab.addProperty("url", url);
        tab.addProperty("is_select", selected);
        return tab;
    }
}
