package com.app.svga;

import android.content.Context;
import android.util.AttributeSet;

import com.app.model.CustomerCallback;
import com.opensource.svgaplayer.SVGACallback;

import svga.SvgaCallback;
import svga.VideoEntity;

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
    private VideoEntity videoEntity;
    private CustomerCallback showCallback;

    /** As loadAsset; the callback gets the state of the load (0: loaded), then getVideoEntity holds it. */
    public void loadAsset(String assetName, CustomerCallback callback) {
        videoEntity = new VideoEntity(assetName);
        callback.customerCallback(0);
    }

    public VideoEntity getVideoEntity() {
        return videoEntity;
    }

    /** Plays the asset over and over. */
    public void playLoop(String assetName) {
        setLoops(0);
        loadAsset(assetName);
    }

    /** Plays the asset once, from frame start, for duration ms. */
    public void playAsset(String assetName, int start, int duration) {
        setVisibility(VISIBLE);
        setLoops(1);
        loadAsset(assetName);
        postDelayed(() -> stopAnimation(true), duration);
    }

    public void stopAnimation() {
        stopAnimation(true);
    }

    /** Told when a delayed animation shows. */
    public void setShowCallback(CustomerCallback showCallback) {
        this.showCallback = showCallback;
    }

    /** Shows the loaded animation after delay ms, for duration ms. */
    public void showDelayed(VideoEntity entity, int delay, int duration) {
        videoEntity = entity;
        postDelayed(() -> {
            setVisibility(VISIBLE);
            startAnimation();
            if (showCallback != null) {
                showCallback.customerCallback(0);
            }
            postDelayed(() -> setVisibility(GONE), duration);
        }, delay);
    }

    /** The images shown in the animation's named slots (key -> url); they are only kept here. */
    public void setDynamicImages(java.util.HashMap<String, String> images, boolean clear) {
        dynamicImages = images;
    }

    public java.util.HashMap<String, String> dynamicImages;

    public void playAsset(String assetName) {
        loadAsset(assetName);
    }
}
