// Stand-in for the carrier's one-key login SDK (no carrier here): it never gets a number, so it always fails.
package onekey;

import android.content.Context;

public class OneKeyLogin {
    public interface Callback {
        void onFailed(String reason);
    }

    public static void login(Context context, Callback callback) {
        callback.onFailed("一键登录不可用，请使用手机号登录");
    }
}
