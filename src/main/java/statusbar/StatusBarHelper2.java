package statusbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
        int height = statusBarHeight(activity);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Pads a title bar at its top by the status bar height and grows its fixed height as much. */
    public void fitTitleBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight(activity);
            view.setLayoutParams(params);
        }
        fitStatusBar(activity, view);
    }

    private int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
