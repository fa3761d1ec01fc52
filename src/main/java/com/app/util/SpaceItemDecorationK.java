package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space of the given pixels below each list row (or after, above and below each one). */
public class SpaceItemDecorationK extends RecyclerView.ItemDecoration {
    private final int right;
    private final int top;
    private final int bottom;

    public SpaceItemDecorationK(int space) {
        this(0, 0, space);
    }

    public SpaceItemDecorationK(int right, int top, int bottom) {
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = right;
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
