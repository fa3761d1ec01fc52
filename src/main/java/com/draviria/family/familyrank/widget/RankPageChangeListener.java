package com.draviria.family.familyrank.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes need no handling, so every callback is empty.
 */
public final class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
