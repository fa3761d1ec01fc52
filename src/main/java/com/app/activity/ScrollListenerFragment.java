package com.app.activity;

import androidx.recyclerview.widget.RecyclerView;

/** A list page whose list carries onScrollListener. */
public class ScrollListenerFragment extends BaseFragment {

    protected final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    };
}
