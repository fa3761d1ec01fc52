/*
 * Static logging front end: once setLogger has injected an IMLog, every call goes to it; until
 * then messages go to android.util.Log, gated by the debug flag.
 */
package app.analytics;

import android.util.Log;

import com.app.util.IMLog;

public class Logger {
    private static IMLog logger;
    /**
     * Starts true, so logging before any injection still reaches Log. It only gates that fallback
     * path and is copied from the injected logger's isDebug().
     */
    private static boolean debugEnabled = true;

    public static void logDebug(String TAG, String msg) {
        if (logger != null) {
            logger.logD(TAG, msg);
        } else if (debugEnabled) {
            Log.d(TAG, msg);
        }
    }

    public static void logInfo(String TAG, String msg) {
        if (logger != null) {
            logger.logI(TAG, msg);
        } else if (debugEnabled) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 注入Logger
     */
    public static void setLogger(IMLog logger){
        Logger.logger = logger;
        debugEnabled=logger.isDebug();
    }

}
