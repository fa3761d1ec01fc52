package com.daimajia.slider.library.SliderTypes;

import android.content.Context;

import slider.SliderView;

/** The banner of the chat and discovery screens. */
public class DiscoverySliderView extends SliderView {

    public DiscoverySliderView(Context context) {
        super(context);
    }
}
