package com.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import base.ImageLoader;

/** A user's level badge. */
public class LevelView extends AppCompatImageView {

    public LevelView(Context context) {
        super(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the level badge image at url. */
    public void setLevel(String url) {
        new ImageLoader().displayImage(url, this);
    }
}
