package helper;

import android.view.View;

import com.app.model.protocol.bean.Gift;

/** Small helpers shared by screens. */
public final class CommonHelper {
    private CommonHelper() {
    }

    /** Runs r on the view's thread, when there is a view. */
    public static void postOnView(View view, Runnable r) {
        if (view != null) {
            view.post(r);
        }
    }

    /** Sends the gift to userId from the screen fr (gifts are chat media, not in this build yet). */
    public static void sendGift(Gift gift, String roomId, String fr, String familyId, int userId, String num, Object callback) {
    }
}
