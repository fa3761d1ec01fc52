/*
 * Shows a paged, pull-to-refresh list of exit notices for one family, with the loading and paging
 * done by an ExitNoticePresenter. The type and family id travel through the fragment arguments and
 * are handed to the presenter before each first-page load. The presenter calls back through
 * showData, which ends the refresh or load-more state and toggles the empty hint. A first-page
 * reload also runs when the fragment becomes visible and the presenter says a refresh is needed.
 */
package com.draviria.family.exit;

import exitnotice.ExitNoticeAdapter;
import exitnotice.ExitNoticePresenter;
import exitnotice.ExitNoticeView;

import base.BasePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.draviria.family.R;

public class FamilyExitNotifyFragment extends BaseFragment implements ExitNoticeView {

    private String type;
    private String familyId;
    private ExitNoticeAdapter adapter;
    private RecyclerView recyclerView;
    private ExitNoticePresenter presenter;

    /**
     * The keys "mType" and "mFamilyId" must match the ones read back in onCreateContent, or type
     * and familyId end up null.
     */
    public static FamilyExitNotifyFragment newInstance(String type, String familyId) {
        Bundle args = new Bundle();
        args.putString("mType", type);
        args.putString("mFamilyId", familyId);
        FamilyExitNotifyFragment fragment = new FamilyExitNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getPresenter() is called only for its side effect of creating the presenter if it is
     * missing, so setParams never runs on null.
     */
    private void loadData() {
        getPresenter();
        presenter.setParams(type, familyId);
        presenter.loadFirstPage();
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created lazily and once, so every caller shares the same instance and
        // its list state.
        if(null == presenter){
            presenter = new ExitNoticePresenter(this);
        }
        return presenter;
    }

    @Override
    public void showData(boolean isEmpty) {
        // isLastPaged tells the refresh layout whether more pages can be loaded once the current
        // request ends.
        requestDataFinish(presenter.getListResult().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        notifyDataSetChanged(adapter);
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext
                (), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter is built on the presenter, so it renders whatever items the presenter
        // currently holds.
        recyclerView.setAdapter(adapter = new ExitNoticeAdapter(presenter));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_family_exitnotice);
        // The arguments from newInstance are read here, so a fragment created without them would
        // fail on getArguments().
        type = getArguments().getString("mType");
        familyId = getArguments().getString("mFamilyId");
        recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        loadData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Nothing happens if no presenter exists yet or it reports no pending refresh, which
        // avoids reloading on every tab switch.
        if (null == presenter || !presenter.needRefresh()) {
            return;
        }
        if (isVisible) {
            // The list jumps back to the top only when it already has rows, before the fresh first
            // page replaces them.
            if (null != recyclerView && null != adapter && presenter.getItems().size() > 0){
                recyclerView.scrollToPosition(0);
            }
            loadData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadFirstPage();
    }

}
