/*
 * Shows a paged list in a RecyclerView inside a SmartRefreshLayout, with pull-to-refresh and
 * load-more mapped to the presenter's first-page and next-page requests. getPresenter creates the
 * SeenWhoPresenter lazily. loadData makes sure it exists, then asks for the first page on first
 * load and whenever the fragment becomes visible. Results come back through onDataUpdated, which
 * ends the refresh state, notifies the adapter and toggles the empty hint. The adapter is stopped
 * when the fragment is paused or hidden and released on destroy.
 */
package k.i.w.i.m.seenwho;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import seenwholist.SeenWhoAdapter;
import seenwholist.SeenWhoPresenter;
import seenwholist.SeenWhoView;

import k.i.w.i.m.wholookme.R;

import base.BasePresenter;

public class SeenWhoFragmentKiwi extends BaseFragment implements SeenWhoView {
    public SeenWhoAdapter adapter;
    public RecyclerView recyclerView;
    public SeenWhoPresenter presenter;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_seen_who_kiwi);
        super.onCreateContent(savedInstanceState);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        this.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // With no item animator, notifyItemChanged rebinds a row in place without the default
        // change animation.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new SeenWhoAdapter(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created on first request and reused afterwards.
        if (this.presenter == null) {
            this.presenter = new SeenWhoPresenter(this);
        }
        return this.presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        loadData();
    }

    @Override
    public void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        // Each time the fragment becomes visible the first page is requested again; when hidden, a
        // running adapter is stopped.
        if (visible) {
            loadData();
        }
        if (this.adapter != null && !visible && this.adapter.isRunning()) {
            this.adapter.stop();
        }
    }

    public final void loadData() {
        if (this.presenter == null) {
            getPresenter();
        }
        this.presenter.loadFirstPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.presenter.loadNextPage();
    }

    @Override
    public void onDataUpdated(boolean empty, int pos) {
        // The refresh layout is finished with the last-page flag before the adapter check, so it
        // ends even when no adapter exists yet.
        requestDataFinish(this.presenter.getListPage().isLastPaged());
        if (this.adapter == null) {
            return;
        }
        // pos -1 means the whole list changed; any other value rebinds only that row, so 3 updates
        // the fourth row.
        if (pos == -1) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemChanged(pos);
        }
        // The empty hint shows only when there is no data.
        if (empty) {
            setVisibility(R.id.tv_empty, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_empty, View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            // Released here, but only stopped in onPause.
            this.adapter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.adapter != null) {
            this.adapter.stop();
        }
    }
}
