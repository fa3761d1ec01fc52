package com.app.player;

import android.content.Context;
import android.view.ViewGroup;

import com.app.player.ikj.IjkVideoView;

/** The shared player of a pager: plays inside the page's container unless the app blocks it (a call). */
public class MyVideoView extends IjkVideoView {

    public interface PlayCallback {
        boolean isBlocked();
    }

    private PlayCallback callback;

    public MyVideoView(Context context) {
        super(context);
    }

    public void setCallback(PlayCallback callback) {
        this.callback = callback;
    }

    public void setRootView(ViewGroup container) {
        container.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void start() {
        if (callback == null || !callback.isBlocked()) {
            super.start();
        }
    }
}
