// Stand-in for AndroidImageSlider (the served 1.1.5 needs the old support library): one slide.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;

public abstract class BaseSliderView {
    protected final Context mContext;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    /** The slide's view. */
    public abstract View getView();
}
