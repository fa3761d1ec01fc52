/*
 * A RecyclerView that can advance itself one item at a time and that ignores drag gestures. A
 * posted AutoScrollTask checks the view's running and autoScroll flags and moves position forward
 * by one. It smooth-scrolls there, tells the listener, and re-posts itself every 3000 ms until it
 * passes the last item, then calls stopAutoScroll. The task holds the view and listener only
 * weakly, so a pending post does not keep them alive. Touch handling passes taps through but
 * consumes moves and non-tap releases.
 */
package z.y.c.television.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.util.MLog;

import java.lang.ref.WeakReference;

/**
 * 功能：自动轮播RecyclerView
 */
public class AutoChangeRecyclerView extends RecyclerView {
    /**
     * Coordinates of the last ACTION_DOWN, used on release to tell a tap from a drag.
     */
    public float downX = 0;
    public float downY = 0;
    //是否允许自动滚动
    public boolean autoScroll;
    //是否正在自动滚动
    public boolean running;
    //自动滚动当前index
    public int position = 0;
    //定时任务
    public AutoScrollTask scrollTask;
    // The task holds its listener only weakly; the view keeps it for as long as the view lives.
    public ScrollListener scrollListener;
    public AutoChangeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //-----初始化
        scrollTask = new AutoScrollTask(this, scrollListener = new ScrollListener() {
            @Override
            public void onScrollToNext(int nextPosition) {
                MLog.d("zalbert", "onScrollToNextPosition nextPosition: " + nextPosition);
            }

            @Override
            public void onScrollToLast(int position) {
                MLog.d("zalbert", "onScrollToLastPosition position: " + position);
            }
        });
    }

    private int getItemCount() {
        // With no adapter the count is 0, so the task stops on its next run.
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    /**
     * stopAutoScroll:(停止自动滚动)
     */
    public void stopAutoScroll() {
        if(this.running) {
            this.running = false;
            // Removing the callback drops any queued run, so the task does not fire again after
            // stopping.
            this.removeCallbacks(this.scrollTask);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // getActionMasked already strips the pointer index, so the extra mask leaves the value
        // unchanged.
        int action = e.getActionMasked() & MotionEvent.ACTION_MASK;
        if(getScrollState() == SCROLL_STATE_SETTLING) {//惯性滚动中直接消费事件
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // The int casts store whole pixels, so the 3-pixel tap test compares against
                // truncated values.
                downX = (int) e.getX();
                downY = (int) e.getY();
                return super.onTouchEvent(e);
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // A release or cancel within 3 pixels of the down point on both axes counts as a
                // tap and goes to RecyclerView. For example, a down at (10.7, 20) is stored as
                // (10, 20), and an up at (12.5, 21) gives differences of 2.5 and 1, which passes.
                // Otherwise the pressed state is cleared and the event is consumed.
                if(Math.abs(e.getX() - downX) < 3 && Math.abs(e.getY() - downY) < 3) {
                    return super.onTouchEvent(e);
                }
                setPressed(false);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Consuming every move without calling super means the list never scrolls by
                // dragging, only by the task or by code.
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    //定时轮询
    public static class AutoScrollTask implements Runnable {
        public final WeakReference<AutoChangeRecyclerView> viewRef;
        public final WeakReference<ScrollListener> listenerRef;

        public AutoScrollTask(AutoChangeRecyclerView view, ScrollListener listener) {
            viewRef = new WeakReference<>(view);
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void run() {
            AutoChangeRecyclerView view = viewRef.get();
            ScrollListener listener = listenerRef.get();
            // If the view has been collected nothing re-posts, so the loop ends. A collected
            // listener only skips the callbacks.
            if (view != null) {//view不为空&&正在滚动&&使能可用
                if (view.running && view.autoScroll) {
                    int leg = 1;//步长
                    int nextPos = view.position + leg;
                    view.position = nextPos;
                    // The task stops past the last item. With 5 items, going from 3 to 4 scrolls to 4.
                    // Going from 4 to 5 meets 5 >= 5, so it reports 4 as the last item and stops.
                    // An empty list stops on the first run.
                    if(nextPos >= view.getItemCount()) {
                        //滑动到最后一项时让它停止播放
                        if (listener != null) {
                            listener.onScrollToLast(nextPos-1);
                        }
                        view.stopAutoScroll();
                        return;
                    } else {
                        view.smoothScrollToPosition(nextPos);
                    }
                    if (listener != null) {
                        listener.onScrollToNext(nextPos);
                    }
                    // Re-posting from inside run keeps the loop going. It ends when a flag is off,
                    // the view is gone, or the end is reached.
                    view.postDelayed(view.scrollTask, 3000);
                }
            }
        }
    }

    /**
     * Callbacks from AutoScrollTask: onScrollToNext receives the new index after each step, and
     * onScrollToLast receives the last valid index when stopping.
     */
    public interface ScrollListener {
        void onScrollToNext(int nextPosition);
        void onScrollToLast(int position);
    }
}
