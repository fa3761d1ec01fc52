package com.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space of the given pixels below each list row. */
public class SpaceItemDecorationK extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecorationK(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
