package listener;

import android.view.View;

import guard.ClickGuard;

/** Click listener that drops repeated fast clicks and hands the rest to onNormalClick. */
public abstract class ClickListener implements View.OnClickListener {

    private final boolean guardFastClick;

    public ClickListener() {
        this(true);
    }

    public ClickListener(boolean guardFastClick) {
        this.guardFastClick = guardFastClick;
    }

    @Override
    public void onClick(View v) {
        if (guardFastClick && ClickGuard.isFastClick()) {
            return;
        }
        onNormalClick(v);
    }

    public abstract void onNormalClick(View v);
}
