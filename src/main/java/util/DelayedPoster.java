package util;

import android.os.Handler;
import android.os.Looper;

import com.app.model.protocol.bean.Gift;

import org.greenrobot.eventbus.EventBus;

/** Hands a sent gift to the app's listeners on the main thread, once the sender's screen is updated. */
public final class DelayedPoster {

    private DelayedPoster() {
    }

    public static void post(Gift gift, Object from, Object extra, int userId) {
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(gift));
    }
}
