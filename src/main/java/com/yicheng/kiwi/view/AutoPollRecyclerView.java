/*
 * Scrolls the list by 2 px on each axis every 16 ms while polling is on. The flag and the posted
 * task are kept in step by start and stop.
 */
package com.yicheng.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A list that scrolls itself slowly while polling is on. */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long DELAY = 16;
    private boolean polling;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued when stop was called sees the flag off and does not
            // post itself again.
            if (polling) {
                // 2 px every 16 ms comes to about 125 px a second on each axis.
                scrollBy(2, 2);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoPoll() {
        // The flag keeps a second start from queuing a second chain of the task.
        if (!polling) {
            polling = true;
            postDelayed(pollTask, DELAY);
        }
    }

    public void stopAutoPoll() {
        polling = false;
        removeCallbacks(pollTask);
    }
}
