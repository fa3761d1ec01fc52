/*
 * Shows one tab of a single-column list inside a parent fragment, filled by a
 * PositiveEnergyPresenter with paged loading. newInstance stores the TabMenu as params, and
 * onCreateContent reads it back, finds the parent BaseFragment and builds the list with
 * pull-to-refresh off and load-more on. On first load the presenter gets the tab's URL and either
 * a list already held by the navigator under "yuanfen" or a fresh refresh request. Later pages
 * come from onLoadMore, and results return through showContent, while requestDataFinish tells the
 * parent fragment that loading ended.
 */
package k.i.w.i.m.positiveenergy;

import listener.DataListListener;

import energy.PositiveEnergyAdapter;
import energy.PositiveEnergyPresenter;
import energy.PositiveEnergyView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.net.api.ServiceLocator;

import com.app.activity.BaseFragment;
import com.app.activity.ScrollListenerFragment;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.app.util.SpaceItemDecorationK;
import com.app.util.DisplayHelper;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;

import base.BasePresenter2;

public class PositiveEnergyFragmentRabbit
        extends ScrollListenerFragment
        implements PositiveEnergyView, DataListListener {

    public PositiveEnergyPresenter presenter;

    public RecyclerView recyclerView;

    public PositiveEnergyAdapter adapter;

    public BaseFragment parentFragment;

    public TabMenu tabMenu;

    public static PositiveEnergyFragmentRabbit newInstance(TabMenu tabMenu) {
        PositiveEnergyFragmentRabbit fragment = new PositiveEnergyFragmentRabbit();
        fragment.setParams(tabMenu);
        return fragment;
    }

    public void refreshData() {
        presenter.refresh();
    }

    /**
     * Guarded so calls arriving before onCreateContent has built the list and adapter do nothing.
     */
    public final void refreshAdapter() {
        if (null != adapter && null != recyclerView) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addViewAction() {
        if (null != smartRefreshLayout) {
            // Load-more gestures go to onLoadMore of this fragment.
            smartRefreshLayout.setOnLoadMoreListener(PositiveEnergyFragmentRabbit.this);
        }
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (null == presenter) {
            presenter = new PositiveEnergyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showContent(boolean isShowDefault) {
        // Passes whether the last page is reached so the base class can end loading, e.g.
        // isLastPaged true stops further load-more.
        requestDataFinish(presenter.getPageData().isLastPaged());
        setVisibility(R.id.tv_empty, isShowDefault);
        refreshAdapter();
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        // The parent is captured only once, and only when it is a BaseFragment; otherwise
        // requestDataFinish has no one to notify.
        if (null == parentFragment
                && getParentFragment() instanceof BaseFragment) {
            parentFragment = (BaseFragment) getParentFragment();
        }
        tabMenu = getParams(TabMenu.class);
        setContentView(R.layout.fragment_positive_energy);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Only paging down is enabled; new data reaches the list through refreshData instead of a
        // pull gesture.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new WGridLayoutManager(getActivity(), 1));

        SpaceItemDecorationK spaceItemDecoration
                = new SpaceItemDecorationK(DisplayHelper.dp2px(1.0f));

        recyclerView.addItemDecoration(spaceItemDecoration);
        adapter = new PositiveEnergyAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstLoad() {
        // Set before the base call so the base class sees this name during first load.
        className = "PositiveEnergyFragment";
        super.onFirstLoad();
        UserListP userListP = null;
        if (tabMenu != null) {
            presenter.setUrl(tabMenu.getUrl());
            // Only a selected tab tries the list held by the navigator; if none is returned, or
            // the tab is not selected or missing, a normal refresh from the URL runs.
            if (tabMenu.isIs_select()) {
                userListP = ServiceLocator.getNavigator().getValueOf("yuanfen", true);
            }
        }
        if (userListP != null) {
            MLog.e("near", "userListP ");
            presenter.setUserList(userListP);
        } else {
            refreshData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Acts only after data has loaded once, so the first display is left to onFirstLoad; on
        // later returns it jumps to the top of a non-empty list and reloads.
        if (null != presenter && presenter.isDataLoaded() && isVisible) {
            if (null != recyclerView && null != adapter && presenter.getDataList().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            refreshData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public void requestDataFinish() {
        // Notifies the parent fragment as well, since the list sits inside it.
        super.requestDataFinish();
        if (null != parentFragment) {
            parentFragment.onFinishRefresh();
        }
    }
}
