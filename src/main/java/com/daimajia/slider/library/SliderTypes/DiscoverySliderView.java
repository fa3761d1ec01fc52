package com.daimajia.slider.library.SliderTypes;

import android.content.Context;

import slider.BannerSliderView;

/** The banner slide of the discovery and family pages. */
public class DiscoverySliderView extends BannerSliderView {

    public DiscoverySliderView(Context context) {
        super(context);
    }
}
