/*
 * A LinearLayoutManager that can switch off vertical scrolling through a flag. It swallows
 * exceptions from the layout pass and IndexOutOfBoundsException from horizontal scrolling instead
 * of letting them propagate. Its smooth scrolls to a position run at a fixed physical speed
 * derived from screen density.
 */
package z.y.c.television.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.MLog;

public class FuckScrollLayoutManager extends LinearLayoutManager {
    /**
     * When false, canScrollVertically reports false, so vertical scrolling is refused.
     */
    public boolean scrollEnabled = true;

    public FuckScrollLayoutManager(Context context) {
        this(context, LinearLayoutManager.VERTICAL, false);
    }

    public FuckScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FuckScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any exception from the base layout pass is dropped, leaving the children as that
            // partial pass left them.
            super.onLayoutChildren(recycler, state);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int adjust = 0;
        try {
            // If the base call throws, 0 is returned, meaning no distance was consumed this step.
            adjust = super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            MLog.e("ansen", "scrollHorizontallyBy, IndexOutOfBoundsException");
            e.printStackTrace();
        }
        return adjust;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recycler, RecyclerView.State state, int position) {
        // Negative targets return without starting a scroller.
        if (position < 0) {
            return;
        }
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recycler.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The value is milliseconds per pixel. At 440 dpi it is 0.25 ms, so 1000 px takes
                // about 250 ms; on every density that works out to 110 ms per inch.
                return 110f / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
