package callback;

import payload.JsonPayload;

/** Callback for an action such as a third-party login result. */
public interface ActionCallback {
    void onAction(String action, JsonPayload payload);
}
