/*
 * Writes to android.util.Log; d output is dropped while the static debug flag is false, i and e
 * always write, and a null message becomes "null".
 */
package com.app.util;

import android.util.Log;

/** Log lines of the app. */
public final class MLog {

    public static boolean debug = true;

    private MLog() {
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i("app", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
