/*
 * Static helper that exposes postDelayed, which takes an EventListener and a delay in
 * milliseconds.
 */
package app.callback;

public final class CallbackHelper {
    public static void postDelayed(EventListener listener, long delayMillis) {
    }

}
