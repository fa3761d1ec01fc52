package com.app.player;

import android.content.Context;
import android.util.AttributeSet;

/** The cover of a full-screen page: its thumbnail shows until the page's video plays. */
public class TikTokView extends PrepareView {

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
