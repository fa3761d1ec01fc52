/*
 * Shows a paged, pull-to-refresh list of join applications for one family, with an
 * ApplyListPresenter doing the loading and paging. The user can select all rows, then agree to or
 * ignore the selection in one batch. The presenter calls back through showData to end loading and
 * toggle the empty hint, and through resetSelection to clear the select-all state. Becoming
 * visible while the presenter needs a refresh clears the selection, scrolls to the top and reloads
 * the first page.
 */
package com.draviria.family.joinapply;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ansen.shape.AnsenImageView;
import com.app.activity.BaseFragment;
import com.draviria.family.R;

import applylist.ApplyListAdapter;
import applylist.ApplyListPresenter;
import applylist.ApplyListView;

import listener.ClickListener;

import base.BasePresenter;

public class FamilyApplyListFragment extends BaseFragment implements ApplyListView {

    private String type;
    private String familyId;
    private ApplyListAdapter adapter;
    private RecyclerView recyclerView;
    private ApplyListPresenter presenter;
    private TextView agreeButton;
    private TextView ignoreButton;
    private LinearLayout selectAllLayout;
    private AnsenImageView selectAllIcon;

    /**
     * One listener serves all three buttons and branches on the view id.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View view) {
            int id = view.getId();
            // "1" agrees to the selected applications, "2" ignores them
            if (id == R.id.tv_agree) {
                presenter.reviewSelected("1");
            } else if (id == R.id.tv_ignore) {
                presenter.reviewSelected("2");
            } else if (id == R.id.ll_select_all) {
                // The icon's selected state is flipped before the presenter toggles its own
                // selection, so the two stay in step only while both start out unselected.
                if (selectAllIcon.isSelected()) {
                    selectAllIcon.setSelected(false);
                } else {
                    selectAllIcon.setSelected(true);
                }
                presenter.toggleSelectAll();
            }
        }
    };

    /**
     * The argument keys must match those read in onCreateContent.
     */
    public static FamilyApplyListFragment newInstance(String type, String familyId) {
        Bundle args = new Bundle();
        args.putString("mType", type);
        args.putString("mFamilyId",familyId);
        FamilyApplyListFragment fragment = new FamilyApplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void resetSelection() {

        // The icon may still be unbound when the presenter asks for a reset, so only the
        // presenter's selection is cleared in that case.
        if (null != selectAllIcon) {
            selectAllIcon.setSelected(false);
        }
        presenter.clearSelection();

    }

    private void loadData() {
        // getPresenter() ensures the presenter exists before setParams and loadFirstPage use it.
        getPresenter();
        presenter.setParams(type,familyId);
        presenter.loadFirstPage();
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        // These fields are assigned in onCreateContent, so this wiring depends on that having run
        // first.
        agreeButton.setOnClickListener(clickListener);
        ignoreButton.setOnClickListener(clickListener);
        selectAllLayout.setOnClickListener(clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if(null == presenter){
            presenter = new ApplyListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showData(boolean isEmpty) {
        // isLastPaged decides whether load-more stays enabled after this batch.
        requestDataFinish(presenter.getListResult().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        notifyDataSetChanged(adapter);
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager
                (getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter reads its rows and selection from the presenter.
        recyclerView.setAdapter(adapter = new ApplyListAdapter(presenter));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_family_apply);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        type = getArguments().getString("mType");
        familyId = getArguments().getString("mFamilyId");
        recyclerView = findViewById(R.id.recyclerview);
        selectAllLayout = findViewById(R.id.ll_select_all);
        selectAllIcon = findViewById(R.id.iv_select_all);
        ignoreButton = findViewById(R.id.tv_ignore);
        agreeButton = findViewById(R.id.tv_agree);
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        loadData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (null == presenter || !presenter.needRefresh()) {
            return;
        }
        if (isVisible) {
            if (null != recyclerView && null != adapter && presenter.getItems().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            // The selection is cleared before the reload so that rows picked earlier are not
            // carried into the new data.
            resetSelection();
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
