// Stand-in for AndroidImageSlider's slide base (not served for AndroidX): a slide makes its own view.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseSliderView {
    protected Context mContext;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView setScaleType(ImageView.ScaleType type) {
        scaleType = type;
        return this;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract View getView();
}
