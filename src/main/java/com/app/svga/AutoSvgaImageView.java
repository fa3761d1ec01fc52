package com.app.svga;

import android.content.Context;
import android.util.AttributeSet;

/** SVGA view that starts playing as soon as its url is set. */
public class AutoSvgaImageView extends SVGAImageView {

    public AutoSvgaImageView(Context context) {
        super(context);
    }

    public AutoSvgaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(String url) {
        loadSvga(url);
    }
}
