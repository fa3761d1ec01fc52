// Stand-in for AndroidImageSlider (the served 1.1.5 needs the old support library): shows one slide at a
// time, the next one every few seconds while cycling.
package com.daimajia.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one slide's view at a time, with no paging or swiping; the indicator is only stored and
 * shown or hidden, never filled with dots, and slides change only after startAutoCycle.
 */
public class SliderLayout extends FrameLayout {
    private static final long CYCLE_MILLIS = 4000;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private PagerIndicator indicator;
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!sliders.isEmpty()) {
                show((current + 1) % sliders.size());
            }
            postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        if (sliders.size() == 1) {
            show(0);
        }
    }

    public void removeAllSliders() {
        sliders.clear();
        removeAllViews();
    }

    private void show(int index) {
        current = index;
        removeAllViews();
        addView(sliders.get(index).getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startAutoCycle() {
        removeCallbacks(next);
        postDelayed(next, CYCLE_MILLIS);
    }

    public void stopAutoCycle() {
        removeCallbacks(next);
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        if (indicator != null) {
            indicator.setIndicatorVisibility(visibility);
        }
    }
}
