/*
 * Passes the span count, and optionally the orientation and reverse-layout flag, straight to
 * GridLayoutManager, adding no behaviour of its own.
 */
package com.app.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The app's GridLayoutManager. */
public class WGridLayoutManager extends GridLayoutManager {

    public WGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
