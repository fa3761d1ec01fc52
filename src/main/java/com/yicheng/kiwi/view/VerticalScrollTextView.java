/*
 * Cycles through the given lines, showing the next one every three seconds. Start always stops the
 * pending task first, and only posts when there is at least one line.
 */
package com.yicheng.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/** Shows its lines one after another, a new one every three seconds. */
public class VerticalScrollTextView extends AppCompatTextView {
    private List<String> lines;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            setText(lines.get(index++ % lines.size()));
            postDelayed(this, 3000);
        }
    };

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(List<String> lines) {
        this.lines = lines;
        index = 0;
    }

    public void startScroll() {
        stopScroll();
        // An empty list would make the modulo above divide by zero.
        if (lines != null && !lines.isEmpty()) {
            post(next);
        }
    }

    public void stopScroll() {
        removeCallbacks(next);
    }
}
