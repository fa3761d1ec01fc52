package payload;

import com.google.gson.Gson;

import java.util.HashMap;

/** Key/value payload handed to action callbacks. */
public class JsonPayload extends HashMap<String, Object> {

    public String toJSONString() {
        return new Gson().toJson(this);
    }
}
