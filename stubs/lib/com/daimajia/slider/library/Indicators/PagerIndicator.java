// Stand-in for AndroidImageSlider (the served 1.1.5 needs the old support library): the page dots.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerIndicator extends LinearLayout {

    public enum IndicatorVisibility {
        Visible, Invisible
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorVisibility(IndicatorVisibility visibility) {
        setVisibility(visibility == IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }
}
