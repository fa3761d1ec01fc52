/*
 * A member picker for sending gifts to people in a group chat, split into two tabs that each hold
 * a GroupMembersCategoryFragment for one sex value. onCreateContent binds the views and creates
 * the pager adapter. onAfterCreate reads the GroupChat parameter, builds both fragments, wires the
 * pager and tabs, opens tab 1 when the current user's sex is non-zero, and sets up the gift view
 * for this group. The fragments call resetSelectAll and updateGiftText, which keep the select-all
 * toggle and the send-gift count in step with the current tab. The send button opens the gift view
 * for the whole tab or for the selected ids, and a successful send closes the screen.
 */
package com.draviria.groupchat.members;

import groupmembers.GroupMembersView;
import groupmembers.GroupMembersWidgetPresenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;
import com.flyco.tablayout.SlidingTabLayout;
import com.draviria.groupchat.R;
import com.yicheng.giftview.GiftView;

import app.ui.adapter.TabPagerAdapter;
import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter2;

public class GroupMembersWidget extends BaseWidget implements GroupMembersView {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public AnsenTextView selectAllView;
    public TabPagerAdapter pagerAdapter;
    /**
     * The index matches the pager position: 0 holds sex "0" and 1 holds sex "1". It stays null
     * when no GroupChat parameter was given, and methods that index it rely on it being built.
     */
    public List<GroupMembersCategoryFragment> fragments;
    public GroupMembersWidgetPresenter presenter;
    public GiftView giftView;

    public GroupMembersWidget(Context context) {
        super(context);
    }

    public GroupMembersWidget(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupMembersWidget(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void resetSelectAll() {
        selectAllView.setSelected(false);
    }

    public void setSendGiftVisible(boolean sendGiftVisible) {
        // Shows or hides the gift bar and turns selection mode on or off in both tabs together.
        setVisibility(R.id.ll_gift, sendGiftVisible);
        setVisibility(R.id.view_send_gift, sendGiftVisible);
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setSelectable(sendGiftVisible);
        }
    }

    @Override
    public void addViewAction() {
        // Uses viewPager and giftView, so it relies on onCreateContent having run first.
        setViewOnClick(R.id.tv_all_select, clickListener);
        setViewOnClick(R.id.rl_send_gift, clickListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        giftView.setCallback(giftCallback);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new GroupMembersWidgetPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        GroupChat groupChat = (GroupChat) getParam();
        // Without a group nothing is built and fragments stays null.
        if (groupChat == null)
            return;

        User currentUser = presenter.getCurrentUser();


        // Initialize fragments
        fragments = new ArrayList<>();
        fragments.add(GroupMembersCategoryFragment.newInstance(
                groupChat.getId(), "0")
                .setParentWidget(this));
        fragments.add(GroupMembersCategoryFragment.newInstance(
                groupChat.getId(), "1")
                .setParentWidget(this));

        // Titles are added in order, so page 0 is the sex "0" list.
        pagerAdapter.addFragment(fragments.get(0), "女神");
        pagerAdapter.addFragment(fragments.get(1), "男神");

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so each tab keeps its selection when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);

        // Smart tab selection based on current user's gender
        if (currentUser.getSex() != 0) {
            viewPager.setCurrentItem(1);
        }

        // Initialize gift view
        giftView.init(
                mActivity,
                -1,
                "groupmember",
                false
        );
        // Points batch gifts at this group's id.
        giftView.setOptionId(String.valueOf(groupChat.getId()));
        giftView.setOptionType("groupmember_batch");
    }

    public GiftView.Callback giftCallback = new GiftView.Callback() {
        @Override
        public void onSendGiftSuccess(Gift gift) {
            // On success the panel is hidden, a toast is shown and the screen is finished.
            giftView.setVisibility(View.GONE);
            showToast("赠送成功");
            finish();
        }

        @Override
        public void onGiftStart() {
            // The other callbacks keep the interface's default behaviour.
            GiftView.Callback.super.onGiftStart();
        }

        @Override
        public void onGiftEnd() {
            GiftView.Callback.super.onGiftEnd();
        }

        @Override
        public void onGiftError(Gift gift, String message) {
            GiftView.Callback.super.onGiftError(gift, message);
        }
    };

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_members);

        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
        selectAllView = findViewById(R.id.tv_all_select);
        giftView = findViewById(R.id.giftview);
    }



    @Override
    public void updateGiftText() {
        GroupMembersCategoryFragment currentFragment = fragments.get(viewPager.getCurrentItem());
        // The count is appended only when it is non-zero: 3 selected shows send_gift followed by
        // "(3)", and 0 selected shows the bare text.
        setText(R.id.tv_gift, getString(R.string.send_gift)
                + (currentFragment.getSelectedCount() == 0 ? "" : "(" + currentFragment.getSelectedCount() + ")"));
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // On a tab switch, the toggle mirrors the new tab's select-all state and the label
            // recounts for that tab.
            selectAllView.setSelected(fragments.get(position).isAllSelected());
            updateGiftText();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * Joins ids with commas and no trailing comma: ["12","34","56"] gives "12,34,56", and an empty
     * list gives "".
     */
    public String joinIds(List<String> ids) {
        String ret = "";
        for (int i = 0; i < ids.size(); i++) {
            ret += ids.get(i) + (i == ids.size() - 1 ? "" : ",");
        }
        return ret;
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Both buttons act only on the tab currently shown.
            GroupMembersCategoryFragment fragment = fragments.get(viewPager.getCurrentItem());
            if (v.getId() == R.id.tv_all_select) {
                fragment.toggleSelectAll();
                // Unlike updateGiftText, this always appends the count, so 0 shows "(0)".
                setText(R.id.tv_gift, getString(R.string.send_gift) + "(" + fragment.getSelectedCount() + ")");
                selectAllView.setSelected(fragment.isAllSelected());
            } else if (v.getId() == R.id.rl_send_gift) {
                List<String> selected = fragment.getSelectedIds();
                String selectIds = joinIds(selected);
                // When all are selected, the gift targets the whole tab by setting user id 0, the
                // all flag and the tab's sex, and no ids are passed. Otherwise an empty selection
                // stops with a toast, and a non-empty one passes the ids with an empty sex.
                if (fragment.isAllSelected()) {
                    giftView.setUserId(0);
                    giftView.setAll(true);
                    giftView.setLeftBottomTip(selected.size() + "个人");
                    giftView.setSex(fragment.getSex());
                } else {
                    if (TextUtils.isEmpty(selectIds)) {
                        showToast("请选择送礼物对象");
                        return;
                    }
                    giftView.setSex("");
                    giftView.setAll(false);
                    giftView.setSelectIds(selectIds);
                }
                // Overwrites the tip set in the all-selected branch and uses getSelectedCount
                // rather than the list size.
                giftView.setLeftBottomTip(fragment.getSelectedCount() + "个人");
                // The view is refreshed before it is shown so the panel reflects these settings.
                giftView.refreshView();
                giftView.show();

            }
        }
    };
}
