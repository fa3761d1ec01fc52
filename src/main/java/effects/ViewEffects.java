/*
 * Gives views press feedback through one shared instance; applyEffect only installs a touch
 * listener that changes the view's alpha.
 */
package effects;

import android.view.MotionEvent;
import android.view.View;

/** Touch feedback for clickable views: dims the view while it is pressed. */
public final class ViewEffects {
    private static final ViewEffects INSTANCE = new ViewEffects();

    public static ViewEffects getInstance() {
        return INSTANCE;
    }

    /**
     * This replaces any touch listener the view already had.
     */
    public void applyEffect(View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false;
        });
    }
}
