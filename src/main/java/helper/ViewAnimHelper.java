package helper;

import android.view.View;

/** Shows or hides a view with a fade. */
public final class ViewAnimHelper {
    private ViewAnimHelper() {
    }

    public static void animateVisible(View view, boolean visible) {
        if (view != null) {
            view.animate().alpha(visible ? 1f : 0f).setDuration(200).start();
        }
    }
}
