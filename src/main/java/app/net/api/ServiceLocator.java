package app.net.api;

/** 服务定位器。 */
public class ServiceLocator {

    public static AppNavigator getNavigator() {
        return provider.NavigatorProvider.getNavigator();
    }

    public static ImageLoader getAdapter() {
        return provider.ImageLoaderProvider.getLoader();
    }


    /**
     * defaultResId is passed to ImageLoaderProvider unchanged, with no range check here.
     */
    public static ImageLoader getAdapter(int defaultResId) {
        return provider.ImageLoaderProvider.getLoader(defaultResId);
    }
}
