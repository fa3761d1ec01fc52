package provider;

import app.net.api.ImageLoader;

/** Gives image loaders (base.ImageLoader). */
public final class ImageLoaderProvider {

    private ImageLoaderProvider() {
    }

    public static ImageLoader getLoader() {
        return new base.ImageLoader();
    }

    /** defaultResId: the placeholder of the loader. */
    public static ImageLoader getLoader(int defaultResId) {
        return new base.ImageLoader(defaultResId);
    }
}
