// Stand-in for the WeChat SDK login helper (WeChat cannot be had here): keeps the callbacks, never logs in.
package wechat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import callback.ActionCallback;

public class WeChatHelper {
    private static WeChatHelper instance;
    private final List<ActionCallback> callbacks = new ArrayList<>();
    private boolean backgroundLogin;

    public static synchronized WeChatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatHelper();
        }
        return instance;
    }

    public void setBackgroundLogin(boolean backgroundLogin) {
        this.backgroundLogin = backgroundLogin;
    }

    public void addActionCallback(ActionCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
