package com.app.router;

/** The app-wide controller; presenters reach the router through it. */
public final class AppController {

    private static final AppController INSTANCE = new AppController();

    public static AppController getInstance() {
        return INSTANCE;
    }

    public AppRouter getRouter() {
        return AppRouter.getInstance();
    }

    /** A value handed over by another screen (see AppRouter.putValue); remove: take it out. */
    public Object getTempData(String key, boolean remove) {
        return AppRouter.getInstance().getValueOf(key, remove);
    }
}
