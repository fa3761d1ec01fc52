package json;

import com.google.gson.Gson;

/** JSON text to and from beans, fields by their JSON names. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
