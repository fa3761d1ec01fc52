/*
 * Appends a cycle of zero to three dots to the text every 500 ms, using the text that was shown
 * when loading started as the base.
 */
package com.yicheng.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A title that runs "..." after its text while something loads. */
public class LoadingTextView extends AppCompatTextView {
    private CharSequence base;
    private int dots;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Dots run 1, 2, 3, 0, so "Loading" becomes "Loading.", "Loading..", "Loading..." and
            // then plain "Loading".
            dots = (dots + 1) % 4;
            setText(base + "...".substring(0, dots));
            postDelayed(this, 500);
        }
    };

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        // The current text becomes the base, so it should not already have dots on it.
        base = getText();
        // Removing the task first means a repeated start never runs two chains at once.
        removeCallbacks(step);
        post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the task would keep posting itself after the view leaves the window.
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
