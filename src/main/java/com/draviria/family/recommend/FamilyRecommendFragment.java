/*
 * Shows one tab's family list in a vertical RecyclerView, fed by a FamilyListPresenter built for
 * the tab held in the fragment's params. Banners load first, and their callback starts the list
 * refresh, so the list follows the banners; further pages come from the layout's load-more
 * gesture. Pull-to-refresh is off, so the host refreshes through refresh() and hears of each
 * finished request through the optional callback.
 */
package com.draviria.family.recommend;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.TabMenu;
import com.draviria.family.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BasePresenter2;
import family.list.FamilyListAdapter;
import family.list.FamilyListPresenter;
import family.list.FamilyListView;
import familylist.RefreshCallback;

/**
 * One tab of recommended families (the tab's url names the list), with the banner row; its host
 * pulls to refresh it and is told through the refresh callback when the list has loaded.
 */
public class FamilyRecommendFragment extends BaseFragment implements FamilyListView {
    private FamilyListPresenter presenter;
    private FamilyListAdapter adapter;
    private RefreshCallback refreshCallback;

    /**
     * The tab is kept as a param and read back when the presenter is first built.
     */
    public static FamilyRecommendFragment newInstance(TabMenu tabMenu) {
        FamilyRecommendFragment fragment = new FamilyRecommendFragment();
        fragment.setParams(tabMenu);
        return fragment;
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Built lazily, so any caller, including refresh() from the host, gets a presenter already
        // holding this fragment's tab.
        if (presenter == null) {
            presenter = new FamilyListPresenter(this);
            presenter.setTabMenu(getParams(TabMenu.class));
        }
        return presenter;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_family_exitnotice);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-down is off because the host drives refreshing; only loading more stays on the
        // layout.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new FamilyListAdapter(getActivity(), presenter));
    }

    /** The banners first: the list placed after them takes the banner row. */
    @Override
    protected void onFirstLoad() {
        presenter.loadBanners();
    }

    @Override
    public void onBannersLoaded() {
        refresh();
    }

    public void refresh() {
        // Makes sure the presenter exists if the host refreshes before anything else has built it.
        getPresenter();
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void showEmptyState(boolean show) {
        setVisibility(R.id.tv_empty, show);
        notifyDataSetChanged(adapter);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Without a call to setRefreshCallback, the finish goes unreported.
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }
}
