package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (which cannot be had): JDK HTTP server on 127.0.0.1, state in memory
 * loaded from stubs/server/seed.json (or -Dseed=FILE). POST form params in, JSON replies out
 * (error 0 = ok, error_reason); an unknown endpoint gets an error reply.
 */
public class StubServer {
    /** One endpoint: computes the reply from the request and the state. */
    public interface Handler {
        JsonObject handle(Request request);
    }

    /** The form params of a request, and the signed-in user its token names (or null). */
    public static class Request {
        public final Map<String, String> params;
        public final JsonObject user;

        Request(Map<String, String> params, JsonObject user) {
            this.params = params;
            this.user = user;
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }
    }

    /** A plain answer (a web page, a file): its content type and bytes. */
    public static class Content {
        final String type;
        final byte[] body;

        public Content(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** The paths under one prefix: the plain content of a path, or null when there is none. */
    public interface ContentHandler {
        Content handle(String path, Request request);
    }

    private final HttpServer http;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private boolean stopped;
    /** The whole state: the seed's top-level lists and maps (users, sessions ...), changed in place. */
    public final JsonObject state;

    private StubServer(HttpServer http, JsonObject state) {
        this.http = http;
        this.state = state;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed data and the endpoints of every endpoint class. */
    public static StubServer start(int port) throws Exception {
        String seed = System.getProperty("seed", "stubs/server/seed.json");
        JsonObject state = JsonParser.parseString(Files.readString(Paths.get(seed))).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, state);
        // each endpoint class registers its endpoints
        UserEndpoints.register(server);
        PersonEndpoints.register(server);
        LoginEndpoints.register(server);
        SettingEndpoints.register(server);
        TelevisionEndpoints.register(server);
        DynamicEndpoints.register(server);
        FamilyEndpoints.register(server);
        HomeEndpoints.register(server);
        ChatEndpoints.register(server);
        ProfileEndpoints.register(server);
        UserDetailEndpoints.register(server);
        PageEndpoints.register(server);
        LiveEndpoints.register(server);
        PhraseEndpoints.register(server);
        SystemMessageEndpoints.register(server);
        GiftEndpoints.register(server);
        GroupChatEndpoints.register(server);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        http.stop(0);
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Serves the paths under prefix (GET or POST, params as for the endpoints) with plain content; none answers 404. */
    public void handleContent(String prefix, ContentHandler handler) {
        http.createContext(prefix, exchange -> {
            Content content;
            try {
                synchronized (this) {
                    content = handler.handle(exchange.getRequestURI().getPath(), request(exchange));
                }
            } catch (Exception e) {
                content = null;
            }
            byte[] body = content == null ? "not found".getBytes(StandardCharsets.UTF_8) : content.body;
            exchange.getResponseHeaders().set("Content-Type", content == null ? "text/plain" : content.type);
            exchange.sendResponseHeaders(content == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Runs by hand: the port is the first argument (default 8080). */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in at " + server.url());
    }

    // ---- helpers for the endpoint classes ----

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 0);
        reply.addProperty("error_reason", "");
        return reply;
    }

    /** ok() with the fields of object (a copy). */
    public static JsonObject ok(JsonObject object) {
        JsonObject reply = object.deepCopy();
        reply.addProperty("error", 0);
        reply.addProperty("error_reason", "");
        return reply;
    }

    public static JsonObject error(int code, String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", code);
        reply.addProperty("error_reason", reason);
        return reply;
    }

    /** The reply for a call that needs a signed-in user and has none. */
    public static JsonObject notSignedIn() {
        return error(-100, "not signed in");
    }

    public JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** The user whose "id" is id, or null. */
    public JsonObject user(int id) {
        for (JsonElement e : list("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user signed in with token, or null. */
    public JsonObject userByToken(String token) {
        JsonObject sessions = state.has("sessions") ? state.getAsJsonObject("sessions") : new JsonObject();
        return token.isEmpty() || !sessions.has(token) ? null : user(sessions.get(token).getAsInt());
    }

    /** Opens a session for the user and returns its new token. */
    public String newSession(int userId) {
        if (!state.has("sessions")) state.add("sessions", new JsonObject());
        String token = java.util.UUID.randomUUID().toString();
        state.getAsJsonObject("sessions").addProperty(token, userId);
        return token;
    }

    private void serve(HttpExchange exchange) {
        JsonObject reply;
        int status = 200;
        try {
            Handler handler = handlers.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                reply = error(-1, "unknown endpoint " + exchange.getRequestURI().getPath());
            } else {
                synchronized (this) {
                    reply = handler.handle(request(exchange));
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = error(-1, "server error: " + e);
        }
        try {
            byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception ignored) {
            exchange.close();
        }
    }

    /** The request's params (query and form body) and the user its token names. */
    private Request request(HttpExchange exchange) throws Exception {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(read(exchange.getRequestBody())));
        return new Request(params, userByToken(params.getOrDefault("token", "")));
    }

    private static Map<String, String> parse(String form) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            params.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return params;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
