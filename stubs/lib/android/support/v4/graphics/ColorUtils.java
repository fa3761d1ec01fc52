// Stand-in for the support library class that the served SmartRefreshLayout footer (a support-library build) uses; it runs on AndroidX.
package android.support.v4.graphics;

/** The called member, AndroidX ColorUtils' (a final class). */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
