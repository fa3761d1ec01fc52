package statusbar;

import android.app.Activity;
import android.view.View;

/** Keeps a top view clear of the status bar. */
public final class StatusBarHelper2 {

    private static final StatusBarHelper2 INSTANCE = new StatusBarHelper2();

    public static StatusBarHelper2 getInstance() {
        return INSTANCE;
    }

    /** Pads the view at its top by the status bar height. */
    public void fitStatusBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
