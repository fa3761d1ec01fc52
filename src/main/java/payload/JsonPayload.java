package payload;

import java.util.HashMap;

/** Key/value payload handed to action callbacks. */
public class JsonPayload extends HashMap<String, Object> {
}
