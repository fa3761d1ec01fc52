// Stand-in for the WeChat SDK login helper (WeChat cannot be had here): takes the calls, never logs in.
package wechat;

import android.content.Context;

import callback.ActionCallback;

public class WeChatHelper {
    private static WeChatHelper instance;

    public static synchronized WeChatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatHelper();
        }
        return instance;
    }

    public void setBackgroundLogin(boolean backgroundLogin) {
    }

    public void addActionCallback(ActionCallback callback) {
    }
}
