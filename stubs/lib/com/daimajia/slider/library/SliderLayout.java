// Stand-in for AndroidImageSlider's SliderLayout (the served 1.1.5 needs the old support library):
// shows the first slide added, with no paging, cycling or indicator.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class SliderLayout extends FrameLayout {

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        if (getChildCount() == 0) {
            addView(slider.getView());
        }
    }

    public void removeAllSliders() {
        removeAllViews();
    }

    public void stopAutoCycle() {
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
    }
}
