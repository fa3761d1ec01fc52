package listener;

import android.os.SystemClock;
import android.view.View;

/** Click listener that drops a repeated fast click on the same view and hands the rest to onNormalClick. */
public abstract class ClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;

    private final boolean guardFastClick;
    private View lastView;
    private long lastClick;

    public ClickListener() {
        this(true);
    }

    public ClickListener(boolean guardFastClick) {
        this.guardFastClick = guardFastClick;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (guardFastClick && v == lastView && now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastView = v;
        lastClick = now;
        onNormalClick(v);
    }

    public abstract void onNormalClick(View v);
}
