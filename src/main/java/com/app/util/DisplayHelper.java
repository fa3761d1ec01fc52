/*
 * Converts dp and sp to pixels and reports the screen size, each call reading the system-wide
 * display metrics.
 */
package com.app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size and unit conversion. */
public final class DisplayHelper {

    private DisplayHelper() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2Px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getWidthPixels() {
        return metrics().widthPixels;
    }

    public static int getHeightPixels() {
        return metrics().heightPixels;
    }
}
