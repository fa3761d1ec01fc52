/*
 * Sets the status bar colour, dark-icon mode and the fullscreen flag on an activity's window. Each
 * method returns without effect when the activity is null. Visibility changes are ORed into the
 * current flags, so earlier settings stay.
 */
package com.app.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/** Status bar colour and mode of an activity. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Leaves the content laid out below the status bar.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes, false);
    }

    /** colorRes: a colour resource; fitContent: lay the content out under the status bar. */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean fitContent) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Without this flag the window does not draw the bar background, and the colour set next
        // would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes is resolved through the resources, so it must be a colour resource id, not a
        // colour value.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        if (fitContent) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /** Dark status bar icons, for light backgrounds. */
    public static void setStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void fullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
