package provider;

import com.app.router.AppRouter;

import app.net.api.AppNavigator;

/** Gives the app's navigator: the router. */
public final class NavigatorProvider {

    private NavigatorProvider() {
    }

    public static AppNavigator getNavigator() {
        return AppRouter.getInstance();
    }
}
