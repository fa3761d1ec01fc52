package guard;

import android.os.SystemClock;

/** Tells whether a click follows the previous one too closely. */
public final class ClickGuard {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick;

    private ClickGuard() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
