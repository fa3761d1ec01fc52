package com.app.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/** The banner of a row inside a scrolling list (Banner's intercept keeps its drags from the list). */
public class BannerNested extends Banner {

    public BannerNested(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
