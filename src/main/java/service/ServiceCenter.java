package service;

import com.app.router.AppRouter;

import impl.HttpApi;

/** Objects handed between parts of the app, and user actions reported to the server. */
public class ServiceCenter extends HttpApi {
    private static final ServiceCenter INSTANCE = new ServiceCenter();

    public static ServiceCenter getInstance() {
        return INSTANCE;
    }

    /** The object put under key (AppRouter.putValue); remove: take it out. */
    public Object getObject(String key, boolean remove) {
        return AppRouter.getInstance().getValueOf(key, remove);
    }

    /** Reports that the user did action (of type) about the user or content id. */
    public void reportAction(String id, String type, String action, int status, Object extra) {
        send("/app/reportAction", "id", id, "type", type, "action", action, "status", status);
    }
}
