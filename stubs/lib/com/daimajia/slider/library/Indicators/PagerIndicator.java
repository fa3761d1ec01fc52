// Stand-in for AndroidImageSlider's page indicator (not served for AndroidX): only its visibility values.
package com.daimajia.slider.library.Indicators;

public class PagerIndicator {
    public enum IndicatorVisibility {
        Visible,
        Invisible
    }
}
