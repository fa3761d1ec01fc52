package com.app.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A list page that knows whether its list is scrolling (onScrollListener, added to the list). */
public class ScrollListenerFragment extends BaseFragment {

    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    protected final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            scrollState = newState;
        }
    };

    public boolean isScrolling() {
        return scrollState != RecyclerView.SCROLL_STATE_IDLE;
    }
}
