package com.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import base.ImageLoader;

/** A user's avatar (inside its frame when the user has one). */
public class FrameAvatarView extends AppCompatImageView {

    public FrameAvatarView(Context context) {
        super(context);
    }

    public FrameAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows defaultResId until the avatar at url has loaded (frames are not drawn). */
    public void showAvatar(String url, int defaultResId, String frameUrl, boolean animate) {
        new ImageLoader(defaultResId).displayImage(url, this);
    }
}
