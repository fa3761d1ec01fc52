package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * The stand-in's web pages and files: /m/PATH is the plain page of state "pages" that the app opens
 * as url://m/PATH (users/cancel holds the form that cancels the signed-in account, users/real_person and
 * users/real_name the forms that submit its checks); /uploads/N/NAME
 * is the file uploaded as number N.
 */
class PageEndpoints {

    static void register(StubServer s) {
        s.handleContent("/m/", (path, r) -> page(s, path.substring("/m/".length()), r));
        s.handleContent("/uploads/", (path, r) -> file(s, path.split("/")));
    }

    static StubServer.Content page(StubServer s, String name, StubServer.Request r) {
        JsonObject pages = s.state.has("pages") ? s.state.getAsJsonObject("pages") : new JsonObject();
        if (!pages.has(name)) return null;
        String title = pages.getAsJsonObject(name).get("title").getAsString();
        String body = "<p>" + pages.getAsJsonObject(name).get("text").getAsString() + "</p>";
        // the verification pages submit the check: the user's status goes to 0, in review
        String status = name.equals("users/real_person") ? "real_person_status" : name.equals("users/real_name") ? "id_card_status" : null;
        if (name.equals("users/cancel") || status != null) {
            if (r.user == null) {
                body = "<p>未登录</p>";
            } else if (r.param("confirm").equals("1") && status != null) {
                r.user.addProperty(status, 0);
                body = "<p>已提交，等待审核</p>";
            } else if (r.param("confirm").equals("1")) {
                cancel(s, r.user.get("id").getAsInt());
                body = "<p>账号已注销</p>";
            } else {
                body += "<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + r.param("token")
                        + "\"><button name=\"confirm\" value=\"1\">" + (status == null ? "确认注销" : "提交认证") + "</button></form>";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new StubServer.Content("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Drops the user and every session of theirs. */
    static void cancel(StubServer s, int id) {
        s.list("users").remove(s.user(id));
        JsonObject sessions = s.state.getAsJsonObject("sessions");
        for (Map.Entry<String, JsonElement> e : sessions.deepCopy().entrySet()) {
            if (e.getValue().getAsInt() == id) sessions.remove(e.getKey());
        }
    }

    /** parts: "", "uploads", N, NAME. */
    static StubServer.Content file(StubServer s, String[] parts) {
        int n = parts.length == 4 && parts[2].matches("\\d+") ? Integer.parseInt(parts[2]) : 0;
        if (n < 1 || n > s.list("uploads").size()) return null;
        JsonObject upload = s.list("uploads").get(n - 1).getAsJsonObject();
        String type = URLConnection.guessContentTypeFromName(parts[3]);
        return new StubServer.Content(type == null ? "application/octet-stream" : type, Base64.getDecoder().decode(upload.get("data").getAsString()));
    }
}
