/*
 * Callback contract for a listener that reports whether it is active and enabled, and receives
 * lifecycle, timing, message, error and timeout events.
 */
package app.callback;

public interface EventListener {
    boolean isActive();

    boolean isEnabled();

    void onCreate();

    void onEventTimed(String tag, long duration);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onFinish();

    void onMessage(String message);

    void onError(String msg);

    void onTimeout(long duration);
}
