/*
 * Carries every server call. A subclass method names a path and key/value params. encode turns
 * them, plus the saved token, into a URL-encoded form body. call posts that body to baseUrl() +
 * path and maps the JSON object reply with Gson. post, postUser, send and postAction run call on a
 * shared pool and, where there is a callback, answer on the main thread; getText, get and
 * awaitUser wait for the result. Failures become error replies with error -1, or null where noted,
 * rather than exceptions.
 */
package impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import callback.ActionCallback;
import com.alibaba.fastjson.JSONObject;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k.i.w.i.R;

/**
 * Server calls over HTTP: POST form params (+ the session token) to base URL + path, JSON reply
 * mapped onto the reply bean, answered on the main thread; a failed request answers an error reply.
 */
public abstract class HttpApi {
    public static final String PREFS = "app";
    /**
     * Four worker threads shared by all subclasses; further simultaneous calls wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /** Asynchronous call: the reply of type type reaches cb on the main thread. */
    @SuppressWarnings("rawtypes")
    protected void post(String path, RequestDataCallback cb, Class type, Object... params) {
        async(path, cb, type, false, params);
    }

    /** As post, for calls whose reply is the signed-in user: the user and its token are kept. */
    @SuppressWarnings("rawtypes")
    protected void postUser(String path, RequestDataCallback cb, Object... params) {
        async(path, cb, User.class, true, params);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void async(String path, RequestDataCallback cb, Class type, boolean session, Object[] params) {
        EXECUTOR.execute(() -> {
            Object reply = call(path, type, session, params);
            // The callback's first argument is always 0. reply may be null when error cannot build
            // the type.
            if (cb != null) MAIN.post(() -> cb.dataCallback(0, reply));
        });
    }

    /** The signed-in user that path answers, fetched on the request threads and waited for (also from the main thread); null when refused. */
    User awaitUser(String path) {
        try {
            // Blocks the caller until a pool thread finishes. Because session is true, a
            // successful reply also saves the token and the runtime user.
            User user = EXECUTOR.submit(() -> call(path, User.class, true, new Object[0])).get();
            return user != null && user.isSuccess() ? user : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A call without an answer. */
    protected void send(String path, Object... params) {
        EXECUTOR.execute(() -> call(path, BaseProtocol.class, false, params));
    }

    /** Asynchronous call answered through an ActionCallback with the reply's fields. */
    protected void postAction(String path, ActionCallback cb, Object... params) {
        EXECUTOR.execute(() -> {
            JsonObject reply = call(path, JsonObject.class, false, params);
            JSONObject payload = new JSONObject();
            // Primitive values are taken in their string form, and arrays and objects as JSON
            // text, so numbers arrive as strings.
            for (Map.Entry<String, JsonElement> e : reply.entrySet()) payload.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            if (cb != null) MAIN.post(() -> cb.onAction(path, payload));
        });
    }

    /** Synchronous call returning one text field of the reply (null on failure). */
    protected String getText(String path, String field, Object... params) {
        // Runs on the caller's thread, so it blocks for up to the connect and read timeouts.
        JsonObject reply = call(path, JsonObject.class, false, params);
        // A missing or non-primitive field gives null. On an error reply, field "error" gives "-1"
        // and most other fields give null.
        return reply.has(field) && reply.get(field).isJsonPrimitive() ? reply.get(field).getAsString() : null;
    }

    /** Synchronous call: not on the main thread. */
    protected <T> T get(String path, Class<T> type, Object... params) {
        return call(path, type, false, params);
    }

    private <T> T call(String path, Class<T> type, boolean session, Object[] params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            // 10 s to connect and 20 s per read; a timeout ends in the catch as a network error.
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(encode(params).getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            // A status of 400 or above reads the error stream, which can be null. Then the body is
            // empty and the call ends as an error reply.
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : read(in);
            JsonElement json;
            try {
                json = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                return error(type, "HTTP " + status + " " + path);
            }
            // Only a JSON object maps onto a reply bean; arrays, primitives and null are treated
            // like unparseable bodies.
            if (!json.isJsonObject()) return error(type, "HTTP " + status + " " + path);
            JsonObject object = json.getAsJsonObject();
            // Callers asking for JsonObject get the raw object, skipping Gson mapping and the
            // session step.
            if (type == JsonObject.class) return type.cast(object);
            T reply = GSON.fromJson(object, type);
            // Only postUser and awaitUser set session. The token is saved before the user is set,
            // so later requests carry it.
            if (session && reply instanceof User && ((User) reply).isSuccess()) {
                if (object.has("token")) saveToken(object.get("token").getAsString());
                RuntimeData.getInstance().setUser((User) reply);
            }
            return reply;
        } catch (Exception e) {
            return error(type, "network error: " + e.getMessage());
        }
    }

    /** A reply of type with error = -1 and the reason (null when type is no bean). */
    @SuppressWarnings("unchecked")
    static <T> T error(Class<T> type, String reason) {
        if (type == JsonObject.class) {
            JsonObject reply = new JsonObject();
            reply.addProperty("error", -1);
            reply.addProperty("error_reason", reason);
            return type.cast(reply);
        }
        try {
            // Needs a no-argument constructor; for a type without one, error returns null.
            Object reply = type.getDeclaredConstructor().newInstance();
            if (reply instanceof BaseProtocol) {
                ((BaseProtocol) reply).setError(-1);
                ((BaseProtocol) reply).setError_reason(reason);
            }
            return (T) reply;
        } catch (Exception e) {
            return null;
        }
    }

    private String encode(Object[] params) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Params are read as key, value pairs, and with an odd count the last key is dropped. For
        // example, ("a", 1, "b") sends a=1 only.
        for (int i = 0; i + 1 < params.length; i += 2) {
            Object value = params[i + 1];
            // A Map value is spread into its own entries, and the key paired with it is ignored.
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) append(sb, String.valueOf(e.getKey()), e.getValue());
            } else {
                append(sb, String.valueOf(params[i]), value);
            }
        }
        String token = prefs().getString("token", "");
        // The token is appended last, and only when one is saved.
        if (!token.isEmpty()) append(sb, "token", token);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, Object value) throws Exception {
        // null becomes an empty value, strings, numbers and booleans become their text, and
        // anything else becomes Gson JSON; for example, true gives "true".
        String text = value == null ? "" : value instanceof String || value instanceof Number
                || value instanceof Boolean ? String.valueOf(value) : GSON.toJson(value);
        if (sb.length() > 0) sb.append('&');
        sb.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(text, "UTF-8"));
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads to the end of the stream, then decodes all bytes at once as UTF-8, so a multibyte
        // character split across buffers stays intact.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    public static Context context() {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) {
            try {
                // When RuntimeData has no context yet, falls back to the current Application
                // through reflection on ActivityThread; throws if that fails too.
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }

    public static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String baseUrl() {
        // A base URL saved under "api_base_url" in prefs overrides the one in the string
        // resources.
        return prefs().getString("api_base_url", context().getString(R.string.api_base_url));
    }

    static void saveToken(String token) {
        // apply writes to disk in the background, but the in-memory prefs already hold the token
        // for the next encode.
        prefs().edit().putString("token", token).apply();
    }
}
