/*
 * Shows a pull-to-refresh pager of sliding tabs and sends each pull to the page being shown.
 * onFirstLoad starts the presenter's load. onUserListLoaded stores the result in the navigator and
 * calls initTabs, which builds the adapter once with only a recommend page. reInitFragments needs
 * that adapter, and then binds the tab menus to page fragments by style. onRefresh asks the
 * current page for refreshData, and onFinishRefresh closes the header once per pull through
 * scrollToTopPending; tabMenus, the three page fields and the adapter are the state these steps
 * share.
 */
package k.i.w.i.m.yuanfen_auth;

import yuanfentab.YuanFenTabPresenter;
import yuanfentab.YuanFenTabView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.net.api.ServiceLocator;
import app.ui.adapter.TabPagerAdapter;

import com.app.activity.BaseFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import k.i.w.i.m.nearby_auth.NearbyFragmentRabbitAuth;
import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;
import k.i.w.i.m.recommend_auth.RecommendFragmentRabbitAuth;

import base.BasePresenter2;
import base.ImageLoader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import threading.ThreadManager;

import java.util.List;

/**
 * 缘分 tab 页，包含下拉刷新
 */
public class YuanFenTabFragmentRabbitAuth extends BaseFragment implements YuanFenTabView, OnRefreshListener {

    /**
     * Null until reInitFragments accepts a non-empty list, and never cleared here once set;
     * whether it is null picks onRefresh's branch.
     */
    public List<TabMenu> tabMenus;

    /**
     * This field and the two below are assigned only when reInitFragments creates a new fragment
     * of that style; a fragment reused from the adapter leaves the field as it was.
     */
    public NearbyFragmentRabbitAuth nearbyFragment;// 附近页
    public RecommendFragmentRabbitAuth recommendFragment;// 推荐页
    public PositiveEnergyFragmentRabbit positiveEnergyFragment;// 正能量页
    public YuanFenTabPresenter presenter;
    public SlidingTabLayout slidingTabLayout;
    public ViewPager viewPager;
    public SmartRefreshLayout refreshLayout;
    public TabPagerAdapter tabPagerAdapter;

    /**
     * Makes only the first null user list build the pager; later null lists return at once.
     */
    public boolean emptyHandled = false;
    /**
     * Set by every onRefresh and cleared by the next onFinishRefresh, so each pull posts
     * finishRefresh once; starting true lets a finish that comes before any pull through as well.
     */
    public boolean scrollToTopPending = true;

    @Override
    public BasePresenter2 getPresenter() {
        // The presenter is made once and kept, but imagePresenter gets a new loader on every call.
        if (presenter == null) {
            presenter = new YuanFenTabPresenter(this);
        }
        imagePresenter = new ImageLoader(-1);
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before the findViewById lookups below, which read views from it.
        setContentView(R.layout.fragment_nearby_tab_rabbit_auth);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // With load-more off, the layout only reports pull-down refreshes.
        refreshLayout.setEnableLoadMore(false);
        viewPager = findViewById(R.id.viewpager);
        // Keeps up to two pages on each side of the current one alive, so with three tabs no page
        // is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        setNeedStatistical(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFinishRefresh() {
        super.onFinishRefresh();
        if (refreshLayout != null && scrollToTopPending) {
            scrollToTopPending = false;
            // finishRefresh(0) is posted to the layout's queue, so it runs after this call returns
            // and closes the header with no delay.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh(0);
                }
            });
        }
    }

    @Override
    public void onFirstLoad() {
        className = "YuanFenTabFragment";
        // presenter is used without a null check, so getPresenter must have run before the first
        // load.
        presenter.loadData();
    }

    /**
     * Builds the pager only once: later calls return as soon as tabPagerAdapter exists. Until the
     * fragment is added, the call is retried every 100 ms on the main handler; a fragment that
     * has left its activity (removed or destroyed) is not added again, so it gets no retry. The
     * tabMenus argument is only passed through to the retry, and only the recommend tab is added
     * here.
     */
    public synchronized void initTabs(final List<TabMenu> tabMenus) {
        if (!isAdded()) {
            if (getActivity() == null) return;
            ThreadManager.getInstance().main().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    initTabs(tabMenus);
                }
            }, 100L);
            return;
        }
        if (this.tabPagerAdapter != null) {
            return;
        }
        // Only reached once the fragment is added, as getChildFragmentManager needs an attached
        // fragment.
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.bindViews(viewPager, slidingTabLayout);
        // 初始化 viewpager，只添加推荐 tab
        this.recommendFragment = new RecommendFragmentRabbitAuth();
        tabPagerAdapter.addFragment(recommendFragment, "推荐");
        tabPagerAdapter.refreshTabs();
    }

    @Override
    public void addViewAction() {
        // Pull-downs on the layout are delivered to onRefresh below.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only becoming visible is forwarded, and only to added pages that are BaseFragments;
        // becoming hidden is logged and no page is told.
        if (isVisible) {
            MLog.d("shizhe", "onFragmentVisibleChange " + isVisible);
            // Before initTabs has built the adapter there are no pages to notify.
            if (tabPagerAdapter != null) {
                List<Fragment> fragments = tabPagerAdapter.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseFragment && fragment.isAdded()) {
                        ((BaseFragment) fragment).onFragmentVisibleChange(isVisible);
                    }
                }
            }

        } else {
            MLog.d("shizhe", "onFragmentVisibleChange " + isVisible);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        scrollToTopPending = true;
        // Without menus, tab 0 refreshes the recommend page. Any other tab, or tab 0 with no
        // recommend page, tries the nearby page and then the positive energy page, whichever field
        // is set first; with none set, nothing refreshes.
        if (tabMenus == null) {
            if (slidingTabLayout.getCurrentTab() == 0 && recommendFragment != null) {
                if (recommendFragment.isAdded()) {
                    recommendFragment.refreshData();
                }
            } else if (nearbyFragment != null) {
                if (nearbyFragment.isAdded()) {
                    nearbyFragment.refreshData();
                }
            } else if (positiveEnergyFragment != null) {
                if (positiveEnergyFragment.isAdded()) {
                    positiveEnergyFragment.refreshData();
                }
            }
        } else {
            // An out-of-range tab index, a page of no menu or a fragment of another class throws
            // here. The exception is discarded and no page reloads.
            try {
                int currentItem = slidingTabLayout.getCurrentTab();
                // Menus without a fragment get no page, so the tab's menu is the one holding the
                // page's fragment.
                Fragment page = tabPagerAdapter.getFragmentAt(currentItem);
                TabMenu tabItem = null;
                for (TabMenu menu : tabMenus) {
                    // Matched by identity, not equals; if several menus hold the page, the last
                    // one in the list wins.
                    if (menu.getFragment() == page) {
                        tabItem = menu;
                    }
                }
                if ("recommend".equals(tabItem.getStyle())) {
                    RecommendFragmentRabbitAuth fragment = (RecommendFragmentRabbitAuth) tabItem
                            .getFragment();
                    if (fragment.isAdded()) {
                        fragment.refreshData();
                    }
                } else if ("night_chat".equals(tabItem.getStyle())) {
                    // A night_chat tab reloads nothing and ends the refresh at once. Styles with
                    // no branch here get no call.
                    onFinishRefresh();
                } else if ("near".equals(tabItem.getStyle())) {
                    NearbyFragmentRabbitAuth fragment = (NearbyFragmentRabbitAuth) tabItem
                            .getFragment();
                    if (fragment.isAdded()) {
                        fragment.refreshData();
                    }
                } else if ("arthury".equals(tabItem.getStyle())) {
                    PositiveEnergyFragmentRabbit fragment = (PositiveEnergyFragmentRabbit) tabItem
                            .getFragment();
                    if (fragment.isAdded()) {
                        fragment.refreshData();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public void autoRefresh() {
        // Does nothing before onCreateContent has found the layout; otherwise the layout starts a
        // refresh, which reaches onRefresh through the listener set in addViewAction.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getCurrentFragmentIndex() {
        if (slidingTabLayout != null) {
            // Returns 0, the same index as the first tab, until the tab layout has been found.
            return slidingTabLayout.getCurrentTab();
        }
        return 0;
    }

    @Override
    public void reInitFragments(List<TabMenu> tabMenus) {
        // Ignored until initTabs has built the adapter, and for a null or empty list; in those
        // cases tabMenus keeps its old value.
        if (tabMenus == null || tabPagerAdapter == null || tabMenus.size() == 0) {
            return;
        }
        this.tabMenus = tabMenus;
        // Each menu of a known style is bound to a page, reusing the adapter's fragment for that
        // menu when there is one; menus of other styles, such as night_chat, keep whatever
        // fragment they already held.
        for (TabMenu tabItem : tabMenus) {
            if ("recommend".equals(tabItem.getStyle())) {
                Fragment fragment = tabPagerAdapter.findFragment(tabItem);
                if (fragment == null) {
                    fragment = RecommendFragmentRabbitAuth.newInstance(tabItem);
                    recommendFragment = (RecommendFragmentRabbitAuth) fragment;
                }
                tabItem.setFragment(fragment);
            } else if ("near".equals(tabItem.getStyle())) {
                Fragment fragment = tabPagerAdapter.findFragment(tabItem);
                if (fragment == null) {
                    fragment = NearbyFragmentRabbitAuth.newInstance(tabItem);
                    nearbyFragment = (NearbyFragmentRabbitAuth) fragment;
                }
                tabItem.setFragment(fragment);
            } else if ("arthury".equals(tabItem.getStyle())) {
                Fragment fragment = tabPagerAdapter.findFragment(tabItem);
                if (fragment == null) {
                    fragment = PositiveEnergyFragmentRabbit.newInstance(tabItem);
                    positiveEnergyFragment = (PositiveEnergyFragmentRabbit) fragment;
                }
                tabItem.setFragment(fragment);
            }
        }
        // The adapter gets the whole list, including menus that were given no fragment above.
        tabPagerAdapter.setTabMenus(tabMenus);
    }

    @Override
    public void onUserListLoaded(UserListP userListP) {
        // A null result builds the recommend-only pager once, with no menus, and leaves the
        // navigator unchanged.
        if (userListP == null) {
            if (!emptyHandled) {
                initTabs(null);
                emptyHandled = true;
            }
            return;
        }
        // Stored under "yuanfen" before the tabs are built; a later call still stores the new
        // list, while initTabs returns at once because the adapter already exists.
        ServiceLocator.getNavigator().putValue("yuanfen", userListP);
        initTabs(userListP.getTabs());
    }
}
