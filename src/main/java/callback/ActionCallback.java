package callback;

import com.alibaba.fastjson.JSONObject;

/** Callback for an action such as a third-party login result. */
public interface ActionCallback {
    void onAction(String action, JSONObject payload);
}
