package com.draviria.family.familyrank.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Fulfils the page-change contract with empty callbacks, so adding it to the pager has no effect
 * on scrolling or selection.
 */
public final class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
