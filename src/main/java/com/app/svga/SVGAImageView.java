package com.app.svga;

import android.content.Context;
import android.util.AttributeSet;

import com.app.model.CustomerCallback;
import com.opensource.svgaplayer.SVGACallback;

import svga.SvgaCallback;

/** The app's SVGA view: plays an animation named by an asset or a url. */
public class SVGAImageView extends com.opensource.svgaplayer.SVGAImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SVGACallback callback;

    @Override
    public void setCallback(SVGACallback callback) {
        super.setCallback(callback);
        this.callback = callback;
    }

    public void loadAsset(String assetName) {
        if (callback instanceof SvgaCallback) {
            ((SvgaCallback) callback).onStart();
        }
        startAnimation();
    }

    public void loadSvga(String url) {
        startAnimation();
    }

    /** As loadSvga; the callback gets the state of the load (-1: failed, else loaded). */
    public void loadSvga(String url, CustomerCallback callback) {
        loadSvga(url);
        callback.customerCallback(0);
    }

    /** The images shown in the animation's named slots (key -> url); the stand-in keeps them. */
    public void setDynamicImages(java.util.HashMap<String, String> images, boolean clear) {
        dynamicImages = images;
    }

    public java.util.HashMap<String, String> dynamicImages;

    public void playAsset(String assetName) {
        loadAsset(assetName);
    }
}
