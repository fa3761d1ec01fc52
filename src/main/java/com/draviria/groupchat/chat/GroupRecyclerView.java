/*
 * A SwipeRecyclerView that notifies one registered listener when the user reaches, or drags
 * toward, the bottom of the list. isScrollBottom is set on finger-down and is cleared on release
 * only if the list is already at the bottom. While it is set, onScrolled stays silent, so a fling
 * that starts away from the bottom does not report. Touch handling reports on its own: on upward
 * drags and on a release at the bottom. Callers can also set the flag directly through setTouch.
 */
package com.draviria.groupchat.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.util.MLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GroupRecyclerView extends SwipeRecyclerView {

    /**
     * True from finger-down until a release at the bottom or a setTouch(false). While true,
     * onScrolled reports nothing.
     */
    public boolean isScrollBottom;

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.findFirstVisibleItemPosition();
        }
        // Reports only when no gesture holds the flag and the view cannot scroll further down. It
        // can fire on every scroll callback that lands at the bottom.
        if (!isScrollBottom && isAtBottom()) {
            if (eventListener != null) {
                eventListener.onBottomReached(true);
            }
        }

    }

    public interface OnBottomReachedListener {
        void onBottomReached(boolean isBottomReached);
    }

    public OnBottomReachedListener eventListener;

    public boolean isAtBottom() {
        // canScrollVertically(1) is false when content cannot move further down. That includes a
        // list shorter than the view.
        return !canScrollVertically(1);
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        // A strength of 0 means no fade is drawn along the bottom edge.
        return 0;
    }

    /**
     * Y of the last ACTION_DOWN, used to measure how far a drag has moved.
     */
    public float touchStartY = 0;

    public GroupRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                isScrollBottom = true;
                MLog.d("ranvo", "isScrollBottom ACTION_DOWN" + isScrollBottom);
                performClick();
                break;
            case MotionEvent.ACTION_MOVE:
                MLog.d("ranvo", " move " + (event.getY() - touchStartY));
                // Fires when the finger is more than 10 px above its start: down at 500 and move
                // at 485 gives -15 and reports. This can fire on every move event, so the listener
                // may be called many times in one gesture.
                if (event.getY() - touchStartY < -10) {
                    if (eventListener != null) {
                        eventListener.onBottomReached(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is cleared only at the bottom, so a release mid-list keeps onScrolled
                // quiet while a fling continues.
                if (isAtBottom()) {
                    // 当前已经在底部，可以执行相应的操作
                    isScrollBottom = false;
                }
                performClick();
                MLog.d("ranvo", "isScrollBottom ACTION_UP" + isScrollBottom);
                if (isAtBottom()) {
                    // 当前已经在底部，可以执行相应的操作
                    if (eventListener != null) {
                        eventListener.onBottomReached(true);
                    }
                }
                break;
            default:
        }
        // Every event still reaches the superclass, so scrolling and swipe handling keep working.
        return super.dispatchTouchEvent(event);
    }

    public void setIEventListener(OnBottomReachedListener listener) {
        eventListener = listener;
    }

    /**
     * Passing false re-enables bottom reports from onScrolled.
     */
    public void setTouch(boolean touching) {
        isScrollBottom = touching;
    }

    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
