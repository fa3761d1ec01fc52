/*
 * One pager page of group members for a given group id and sex value, with paging and member
 * selection for batch gifts. newInstance stores both values as arguments, and onAfterCreate reads
 * them to initialise the presenter and fetch. Selection state is held in the presenter; the
 * fragment forwards queries and toggles and rebinds the adapter afterwards. The presenter's
 * callbacks through TelevisionListAdapter are passed on to the parent widget, so setParentWidget
 * must be called before they fire. Fetches start from onAfterCreate, the first load, every time
 * the page becomes visible, and on pull-to-refresh, so a page can fetch more than once when first
 * shown.
 */
package com.draviria.groupchat.members;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import groupmembers.GroupMembersAdapter;
import groupmembers.GroupMembersPresenter;
import groupmembers.GroupMembersView;
import groupmembers.TelevisionListAdapter;

import base.BasePresenter2;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.draviria.groupchat.R;

import java.util.List;

public class GroupMembersCategoryFragment extends BaseFragment implements TelevisionListAdapter  {

    public GroupMembersAdapter adapter;

    /**
     * Group id and sex travel as arguments. onAfterCreate expects both, so fragments must be
     * created through this method.
     */
    public static GroupMembersCategoryFragment newInstance(int groupId, String sex) {
        Bundle args = new Bundle();
        args.putInt("group_id", groupId);
        args.putString("sex", sex);
        GroupMembersCategoryFragment fragment = new GroupMembersCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RecyclerView recyclerView;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The content view is set before initViews, which looks up views in it.
        setContentView(R.layout.fragment_members_category);
        super.onCreateContent(savedInstanceState);
        // Initialize UI elements
        initViews();
        setShowAd(false);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        loadData();
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            loadData();
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        // Vertical list. The adapter shares the presenter, which holds the member list and
        // selection.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GroupMembersAdapter(presenter);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
    }

    public GroupMembersView parentWidget;

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public GroupMembersCategoryFragment setParentWidget(GroupMembersView parentWidget) {
        this.parentWidget = parentWidget;
        return this;
    }


    public GroupMembersPresenter presenter;

    /**
     * Creates the presenter on demand, then requests the first page.
     */
    public final void loadData() {
        if (presenter == null) {
            getPresenter();
        }
        presenter.fetchData();
    }

    public void setSelectable(boolean isSelectable) {
        // A full rebind, so every row shows or hides its selection state.
        adapter.setSelectable(isSelectable);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resetSelectAll() {
        // Forwarded to the parent. It throws a NullPointerException if no parent was set.
        parentWidget.resetSelectAll();
    }

    public List<String> getSelectedIds() {
        return presenter.getSelectedIds();
    }

    public int getSelectedCount() {
        return presenter.getSelectedCount();
    }


    public void toggleSelectAll() {
        // Flips between all and none: when all are selected the selected id list is cleared,
        // otherwise selectAll runs. The flag is then inverted, so false becomes true after
        // selectAll.
        if (presenter.isAllSelected()) {
            presenter.getSelectedIds().clear();
        } else {
            presenter.selectAll();
        }
        presenter.setAllSelected(!presenter.isAllSelected());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    public String getSex() {
        return presenter.getSex();
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new GroupMembersPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onDataChanged(boolean isRefresh) {
        // Tells the base class whether more pages remain, and shows tv_empty only when the member
        // list is empty.
        requestDataFinish(presenter.getPageInfo().isLastPaged());
        setVisibility(R.id.tv_empty, presenter.getUsers().isEmpty());
        adapter.notifyDataSetChanged();
    }


    public boolean isAllSelected() {
        return presenter.isAllSelected();
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        Bundle args = getArguments();
        int groupId = args.getInt("group_id");
        String sex = args.getString("sex");

        // Init runs before the fetch so the request uses this page's group and sex.
        presenter.init(groupId, sex);
        presenter.fetchData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.fetchData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page.
        presenter.loadMore();
    }

    @Override
    public void updateGiftText() {
        // Lets the parent recount the gift button label after a selection change.
        parentWidget.updateGiftText();
    }
}
