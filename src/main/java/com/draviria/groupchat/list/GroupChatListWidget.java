/*
 * A screen section showing a horizontal strip of group chats above tabbed family pages, all under
 * one pull-to-refresh layout. onCreateContent must run first to bind the layout and views.
 * onAfterCreate then builds the group adapter from the presenter and starts a refresh and a group
 * load. The presenter reports back through onDataChanged and showFamilyList. The tab pager is
 * built only on the first family-list response while an activity is present. A pull-to-refresh
 * reloads the presenter and the family fragment on the current tab, which closes the spinner
 * through refreshCallback.
 */
package com.draviria.groupchat.list;

import grouplist.GroupChatAdapter;
import grouplist.GroupChatListPresenter;
import grouplist.GroupChatListView;

import familylist.RefreshCallback;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidget;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.DisplayHelper;
import com.app.util.SpaceItemDecorationK;
import com.flyco.tablayout.SlidingTabLayout;
import com.draviria.family.recommend.FamilyRecommendFragment;
import com.draviria.groupchat.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.api.ServiceLocator;
import app.ui.adapter.TabPagerAdapter;

import base.BasePresenter2;

import java.util.List;

public class GroupChatListWidget extends BaseWidget implements GroupChatListView  {


    /**
     * Created in onAfterCreate, so it is null before then.
     */
    public GroupChatAdapter adapter;
    /**
     * Null until showFamilyList first builds the tabs. Its non-null value marks the tabs as built.
     */
    public TabPagerAdapter familyPagerAdapter;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public FamilyRecommendFragment recommendFragment;
    public GroupChatListPresenter presenter;

    public RecyclerView groupList;

    public GroupChatListWidget(Context context) {
        super(context);
    }

    public GroupChatListWidget(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupChatListWidget(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Created lazily once; later calls return the same instance.
        if (presenter == null) {
            presenter = new GroupChatListPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onDataChanged(boolean isRefresh) {
        // Passes the last-page state to the base class and then rebinds every row. The isRefresh
        // argument is not used.
        requestDataFinish(presenter.getData().isLastPaged());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Relies on the presenter already existing and on groupList being bound by
        // onCreateContent.
        adapter = new GroupChatAdapter(presenter);
        groupList.setAdapter(adapter);
        // Two separate requests: refresh first, then the group list.
        presenter.refresh();

        presenter.loadGroups();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_group_chat_list);

        // Initialize refresh layout
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-down refresh is on and load-more is off. This widget handles the refresh callback
        // itself.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        // Initialize tab layout and view pager
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);

        // Initialize recycler view
        //設定recycleview
        groupList = findViewById(R.id.rv_group);
        // No item animator and a fixed size, so notifyDataSetChanged redraws rows without change
        // animations.
        groupList.setItemAnimator(null);
        groupList.setHasFixedSize(true);
        // Rows run horizontally. The decoration gets 5 dp, converted to pixels, as its first
        // spacing value.
        groupList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        groupList.addItemDecoration(new SpaceItemDecorationK(DisplayHelper.dp2px(5), 0, 0));

    }

    @Override
    public void onDestroy() {
        // Fragments held by the tab adapter are cleared before the base teardown.
        if (familyPagerAdapter != null)
            familyPagerAdapter.clearFragments();
        super.onDestroy();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
        // Before the tabs exist, only the presenter is refreshed.
        if (familyPagerAdapter == null)
            return;
        // Refreshes only the fragment of the selected tab and hands it refreshCallback so it can
        // end the spinner.
        recommendFragment = (FamilyRecommendFragment) familyPagerAdapter.getItem(tabLayout.getCurrentTab());
        if (recommendFragment != null) {
            recommendFragment.setRefreshCallback(refreshCallback);
            recommendFragment.refresh();
        }
    }

    @Override
    public void showFamilyList(FamilyListP p) {
        // Only initialize once
        if (familyPagerAdapter == null && mActivity != null) {
            // Cache the response
            ServiceLocator.getNavigator().putValue("family_list", p);

            familyPagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
            familyPagerAdapter.bindViews(viewPager, tabLayout);

            // A null response or null tab list leaves the adapter bound to the pager but with no
            // tabs.
            if (p != null && p.getTabs() != null) {
                List<TabMenu> combineMenu = p.getTabs();
                for (TabMenu item : p.getTabs()) {
                    // Reuses a fragment the adapter already holds for this tab, otherwise creates
                    // one. Each TabMenu carries its fragment into setTabMenus.
                    Fragment existingFragment = familyPagerAdapter.findFragment(item);
                    Fragment fragment = existingFragment != null ? existingFragment
                            : FamilyRecommendFragment.newInstance(item);
                    item.setFragment(fragment);
                }
                familyPagerAdapter.setTabMenus(combineMenu);
            }
        }
    }


    /**
     * Ends the pull-to-refresh spinner when a family fragment reports that its refresh is done.
     */
    public RefreshCallback refreshCallback = new RefreshCallback() {
        @Override
        public void onRefresh() {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
        }
    };
}
