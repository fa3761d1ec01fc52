/*
 * Hosts a title bar and a sliding tab strip over a ViewPager whose single page is a
 * ChatListFragmentAuth. onCreateContent builds the pager and ties the tabs to it, then
 * onAfterCreate selects the first page. Visibility changes and refresh requests are forwarded to
 * the child list. It registers with EventBus in onCreateContent and unregisters in onDestroy.
 */
package k.i.w.i.m.chat.auth.list;

import statusbar.StatusBarHelper2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.TabPagerAdapter;

import com.app.activity.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import k.i.w.i.m.chat.auth.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MailboxFragmentAuth extends BaseFragment implements View.OnClickListener {

    public View titleBar;

    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * The only page in the pager, kept so calls can be forwarded to it.
     */
    public ChatListFragmentAuth chatFragment;
    public SlidingTabLayout tabLayout;

    @Override
    public void addViewAction() {

    }

    public void refreshChatList() {
        // Forwards only while the child is attached; this starts the child's automatic refresh.
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Selects page 0 and syncs the tab indicator; this relies on the views built in
        // onCreateContent.
        viewPager.setCurrentItem(0, true);
        tabLayout.onPageSelected(0);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mailbox_auth);
        super.onCreateContent(savedInstanceState);
        EventBus.getDefault().register(this);
        titleBar = findViewById(R.id.rl_title);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        LinearLayout view_ws_tip = (LinearLayout) findViewById(R.id.ll_network_connecting);
        // The child fragment manager keeps the list page within this fragment's lifecycle.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        chatFragment = new ChatListFragmentAuth();
        pagerAdapter.addFragment(chatFragment, getResString(R.string.message));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        StatusBarHelper2.getInstance().fitTitleBar(getActivity(), titleBar);
        setNeedStatistical(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer flag) {
        flag.intValue();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Lets the child create its presenter and refresh its menu when the mailbox becomes
        // visible.
        if (chatFragment != null) {
            chatFragment.onFragmentVisibleChange(isVisible);
        }
    }
}
