/*
 * Shows the component's layout in a Dialog over the activity. A tap on the layout dismisses it,
 * and any dismissal runs the dismiss listener. start and show do the same work, and nothing
 * appears until a component has been set.
 */
package com.app.views.guideview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Shows a guide: the component's layout over the screen, closed by a tap. */
public class GuideHelper {
    private final Activity activity;
    /**
     * Replaced by a new Dialog on every show, so isShowing reflects only the latest one.
     */
    private Dialog dialog;
    private GuideView.Component component;
    private GuideView.OnDismissListener dismissListener;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Points the guide at the view with the component; set it up on the answer, then apply. */
    public GuideHelper addHighlight(View view, GuideView.Component component) {
        this.component = component;
        return this;
    }

    public GuideHelper setShape(GuideShape shape) {
        return this;
    }

    public GuideHelper setPadding(int padding) {
        return this;
    }

    public GuideHelper setOnDismissListener(GuideView.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public void apply() {
    }

    public void start() {
        show();
    }

    public void show() {
        // Returns silently when there is no component or the activity is finishing, and leaves any
        // earlier dialog in place.
        if (component == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        View content = View.inflate(activity, component.getLayoutId(), null);
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        // Runs for every way the dialog closes, including the tap above and the back key.
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.dismiss();
            }
        });
        dialog.show();
    }
}
