/*
 * Posts the LOGIN string on EventBus's default bus through one shared instance, so subscribers
 * taking a String receive it.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/** App-wide events over EventBus. */
public class EventManager {
    public static final String LOGIN = "login";
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void notifyLogin() {
        EventBus.getDefault().post(LOGIN);
    }
}
