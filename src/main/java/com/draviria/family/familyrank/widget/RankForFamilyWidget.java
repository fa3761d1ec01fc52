/*
 * Hosts three family rank pages (day, week and all-time) in a view pager driven by a sliding tab
 * bar. Each page's fragment reports whether its list is empty, and that result toggles one shared
 * empty hint on the widget.
 */
package com.draviria.family.familyrank.widget;

import rankwidget.RankPresenter;
import rankwidget.RankView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

import com.app.activity.BaseWidgetK;
import com.app.util.TimeEnum;
import com.flyco.tablayout.SlidingTabLayout;
import com.draviria.family.R;
import com.draviria.family.familyrank.fragment.RankForFamilyFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class RankForFamilyWidget extends BaseWidgetK<RankPresenter>
        implements RankView {

    private ViewPager vp;
    private SlidingTabLayout stlTop;

    public RankForFamilyWidget(Context context) {
        this(context, null);
    }

    public RankForFamilyWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The order here, day, week, all, must match the tab titles in onCreateContent so that each
     * tab opens its own period.
     */
    private final ArrayList<Fragment> fragments = CollectionsKt.arrayListOf(
            createFragment(TimeEnum.DAY),
            createFragment(TimeEnum.WEEK),
            createFragment(TimeEnum.ALL));

    private Fragment createFragment(TimeEnum time) {
        RankForFamilyFragment fragment = RankForFamilyFragment.Companion.newInstance(time);
        // Shows the empty hint whenever the fragment reports an empty list
        fragment.setCallback(isEmpty -> {
            setVisibility(R.id.tv_empty, isEmpty);
            return Unit.INSTANCE;
        });
        return fragment;
    }

    @Override
    protected void onCreateContent() {

        loadLayout(R.layout.widget_rank_for_family);

        stlTop = findViewById(R.id.stl_top);
        vp = findViewById(R.id.vp);
        stlTop.setViewPager(vp, new String[]{"日榜", "周榜","总榜"}, getActivity(), fragments);
        // A limit of 3 covers every page, so the pager keeps all three fragments alive instead of
        // recreating them on swipe.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new RankPageChangeListener());

    }

    @Override
    public RankPresenter getPresenter() {
        // Returns a new presenter on every call rather than caching one.
        return new RankPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the fragment references when the widget is destroyed keeps this list from
        // holding on to them.
        fragments.clear();
    }
}
