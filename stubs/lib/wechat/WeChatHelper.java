// Stand-in for the WeChat SDK helper (WeChat cannot be had here): takes the calls, never logs in, never shares.
package wechat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.app.model.ShareB;

import callback.ActionCallback;

public class WeChatHelper {
    private static WeChatHelper instance;
    private Context context;

    public static synchronized WeChatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatHelper();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void setBackgroundLogin(boolean backgroundLogin) {
    }

    public void addActionCallback(ActionCallback callback) {
    }

    /** Reports on screen that the picture (to moments when timeline, else to a friend) was not shared. */
    public void share(boolean timeline, ShareB shareB) {
        final String text = "WeChat is not available: the " + shareB.compress_bitmap.getWidth() + "x"
                + shareB.compress_bitmap.getHeight() + " picture was not shared to " + (timeline ? "moments" : "a friend");
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
