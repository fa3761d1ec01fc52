package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The stand-in's family endpoints: the rank of the seed's families by their day, week or all-time score. */
public class FamilyEndpoints {
    static final String[] PERIODS = {"day", "week", "all"};
    static final int PAGE_SIZE = 10;

    public static void register(StubServer s) {
        s.handle("/family/fetchFamilyRank", r -> rank(s, r.param("type"), r.param("page")));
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
}
