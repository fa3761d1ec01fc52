/*
 * Vibrates the device for the given number of milliseconds, doing nothing when the vibrator
 * service is unavailable.
 */
package com.app.util;

import android.content.Context;
import android.os.Vibrator;

/** A short buzz of the phone. */
public final class VirateUtil {

    private VirateUtil() {
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
