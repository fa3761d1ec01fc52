package com.app.svga;

import android.content.Context;
import android.util.AttributeSet;

/** The app's SVGA view: plays an animation named by an asset or a url. */
public class SVGAImageView extends com.opensource.svgaplayer.SVGAImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAsset(String assetName) {
        startAnimation();
    }

    public void loadSvga(String url) {
        startAnimation();
    }
}
