/*
 * Shows the user's follow, fans and friends lists as three swipeable tabs and marks the fans tab
 * with a red dot while the current user has new followers. onCreateContent finds the views and
 * creates the pager adapter. onAfterCreate reuses or creates the three fragments, binds them to
 * the pager and tab strip, and picks the starting tab from the launch parameter. The page listener
 * clears the new-follower count when the fans tab is selected. onSaveInstanceState writes the
 * fragment tags under the same keys onAfterCreate reads back, so a recreated activity reattaches
 * its existing fragments instead of adding duplicates.
 */
package k.i.w.i.m.assemble.activity;

import app.net.api.ApiProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseActivity;
import com.app.router.AppRouter;
import com.app.util.MLog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.utils.UnreadMsgUtils;

import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.fans.FansFragmentRabbit;
import k.i.w.i.friends.FriendsFragmentRabbit;
import k.i.w.i.m.assemble.R;
import k.i.w.i.myfollow.MyFollowFragmentRabbit;

import org.greenrobot.eventbus.EventBus;

public class RelationshipActivityRabbit extends BaseActivity {
    public SlidingTabLayout tabLayout;
    public ImageView questionIcon;
    public ViewPager viewPager;
    public TabPagerAdapter fragmentAdapter;

    public FansFragmentRabbit fansFragment;
    public FriendsFragmentRabbit friendsFragment;
    public MyFollowFragmentRabbit myFollowFragment;

    /**
     * Only position 1 is handled; by the add order in onAfterCreate that is the fans tab.
     * Selecting it zeroes the cached new-follower count, hides its dot and posts an Integer event
     * on the default EventBus.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 1) {
                ApiProvider.getWishApi().getCurrentUser().setNew_follow_me_num(0);
                dismissTabDot(position);
                EventBus.getDefault().post(38);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Shared by the top-left back view and the question icon. The back view closes the screen, and
     * the icon opens an in-app route through AppRouter.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                finish();
            } else if (v.getId() == R.id.iv_question){
                AppRouter.getInstance().openUrl("url://m/intimacy/rule");
            }
        }
    };

    /**
     * 显示小红点
     */
    public final void showTabDot(int position) {
        // Guards the index so a position at or past the tab count is logged instead of being
        // passed to the tab layout. For example, with 3 tabs, position 3 only logs.
        if (tabLayout.getTabCount() > position) {
            // In the tab library a message count of 0 draws a plain dot without a number.
            tabLayout.showMsg(position, 0);
            tabLayout.setMsgMargin(position, -12.0F, 0.0F);
            UnreadMsgUtils.setSize(tabLayout.getMsgView(position), 9);
        } else {
            MLog.e("zhangsan", "数组下标越界，slidingTabLayout.getTabCount()<position");
        }
    }

    /**
     * Dismiss 小红点
     */
    public final void dismissTabDot(int position) {
        // Same bounds check as showTabDot. The dot is hidden and its view is reset to a smaller
        // size.
        if (tabLayout.getTabCount() > position) {
            tabLayout.hideMsg(position);
            UnreadMsgUtils.setSize(tabLayout.getMsgView(position), 8);
        } else {
            MLog.e("zhangsan", "数组下标越界，slidingTabLayout.getTabCount()<position");
        }
    }

    @Override
    public void addViewAction() {
        findViewById(R.id.view_top_left).setOnClickListener(clickListener);
        // questionIcon is assigned in onCreateContent, so this depends on that hook having already
        // run.
        questionIcon.setOnClickListener(clickListener);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        List<String> tags = new ArrayList<>();
        // The list order is friends, follow, fans, so tags.get(1) is the follow tag and
        // tags.get(0) is the friends tag.
        if (savedInstanceState != null) {
            tags.add((String) savedInstanceState.getCharSequence("FriendsFragment"));
            tags.add((String) savedInstanceState.getCharSequence("MyFollowFragment"));
            tags.add((String) savedInstanceState.getCharSequence("FansFragment"));
            myFollowFragment = (MyFollowFragmentRabbit) getSupportFragmentManager().findFragmentByTag(tags.get(1));
            fansFragment = (FansFragmentRabbit) getSupportFragmentManager().findFragmentByTag(tags.get(2));
            friendsFragment = (FriendsFragmentRabbit) getSupportFragmentManager().findFragmentByTag(tags.get(0));
        }
        // A fresh fragment is created when there was no saved state or when no fragment was found
        // under the saved tag.
        if (fansFragment == null) {
            fansFragment = new FansFragmentRabbit();
        }
        if (friendsFragment == null) {
            friendsFragment = new FriendsFragmentRabbit();
        }
        if (myFollowFragment == null) {
            myFollowFragment = new MyFollowFragmentRabbit();
        }
        // The add order fixes the tab indices: 0 follow, 1 fans, 2 friends. The page listener, the
        // showTabDot call and the parameter mapping below all rely on it.
        fragmentAdapter.addFragment(myFollowFragment, "关注");
        fragmentAdapter.addFragment(fansFragment, "粉丝");
        fragmentAdapter.addFragment(friendsFragment, "好友");
        viewPager.setAdapter(fragmentAdapter);
        // With three pages, a limit of 3 keeps the other two pages alive, so no tab's fragment is
        // torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // For example, with a count of 2 the fans tab at index 1 gets its dot, and it stays until
        // that tab is selected.
        if (ApiProvider.getWishApi().getCurrentUser().getNew_follow_me_num() > 0) {
            showTabDot(1);
        }

        viewPager.setCurrentItem(0,true);
        // Syncs the tab strip's selected state with page 0 directly.
        tabLayout.onPageSelected(0);

        String param = getParamStr();
        // 根据跳转传过来的参数对应该打开的viewpager
        if ("follow_fragment".equals(param)) {
            viewPager.setCurrentItem(0);
        } else if ("fans_fragment".equals(param)) {
            viewPager.setCurrentItem(1);
        } else if ("friends_fragment".equals(param)) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_relationship);
        super.onCreateContent(savedInstanceState);
        setNeedStatistical(false);
        questionIcon = (ImageView) findViewById(R.id.iv_question);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is built on the support fragment manager, which is also where onAfterCreate
        // looks fragments up by tag.
        fragmentAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onAfterCreate, or restored fragments are not
        // found and new ones are added.
        outState.putCharSequence("FriendsFragment", fragmentAdapter.getFragmentTag("FriendsFragmentRabbit"));
        outState.putCharSequence("MyFollowFragment", fragmentAdapter.getFragmentTag("MyFollowFragmentRabbit"));
        outState.putCharSequence("FansFragment", fragmentAdapter.getFragmentTag("FansFragmentRabbit"));

        super.onSaveInstanceState(outState);
    }
}
