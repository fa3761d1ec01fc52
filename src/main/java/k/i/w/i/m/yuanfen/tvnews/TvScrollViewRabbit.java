package k.i.w.i.m.yuanfen.tvnews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import z.y.c.television.util.FuckScrollLayoutManager;

/**
 * The TV-news strip: one item in view at a time, moved on by scrollNext; the callback hears which
 * item is selected (in view, once the scroll has come to rest) and which is left.
 */
public class TvScrollViewRabbit extends RecyclerView {

    public interface ScrollCallback {
        void onItemSelected(RecyclerView view, int position);

        void onItemUnselected(RecyclerView view, int position);
    }

    /** Scrolls to an item slowly enough to be followed (the TV wall's manager). */
    public static class SmoothScrollLayoutManager extends FuckScrollLayoutManager {

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }
    }

    private ScrollCallback callback;
    private int current = -1;
    private boolean stoped;

    public TvScrollViewRabbit(Context context) {
        super(context);
    }

    public TvScrollViewRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(ScrollCallback callback) {
        this.callback = callback;
    }

    /** Selects the first item. */
    public void startScroll() {
        current = 0;
        stoped = false;
        scrollToPosition(0);
        post(() -> callback.onItemSelected(this, current));
    }

    /** Leaves the selected item for the next one, if there is one. */
    public void scrollNext() {
        if (getAdapter() == null || current + 1 >= getAdapter().getItemCount()) {
            return;
        }
        stoped = false;
        callback.onItemUnselected(this, current);
        current++;
        smoothScrollToPosition(current);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && current >= 0) {
            callback.onItemSelected(this, current);
        }
    }

    public boolean isStoped() {
        return stoped;
    }

    public void setStoped(boolean stoped) {
        this.stoped = stoped;
    }
}
