/*
 * Covers the relationship screens reached from the me tab, against a seed where Ben and Cleo
 * follow Ann and Ann follows Cleo. It checks the follow count and new-fans tip, and the
 * fans/follows/friends pager with a follow-back that a double tap cannot undo. It also checks dear
 * friends with their info line, removing a blacklist entry, and paging through who viewed me.
 * openMeTab keeps the ActivityController in the main field, so a test can later pause and resume
 * the main activity. openMenu taps a me tab menu by its title, and start builds whichever activity
 * the next started intent names, passing that intent along.
 */
package k.i.w.i.m.seenwho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.R;
import k.i.w.i.dearfriend.DearFriendFragmentRabbit;
import k.i.w.i.main.MainActivity;
import k.i.w.i.m.assemble.activity.DearFriendActivityRabbit;
import k.i.w.i.m.assemble.activity.RelationshipActivityRabbit;

/**
 * Follows, fans and friends, dear friends, the blacklist and who viewed me, from the
 * me tab (seed: Ben and Cleo follow Ann, Ann follows Cleo).
 */
@RunWith(RobolectricTestRunner.class)
public class RelationsTest extends SettingTestBase {
    /**
     * Set by openMeTab. Only tests that call it first can use it.
     */
    private ActivityController<MainActivity> main;

    private MainActivity openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        activity.selectTab(MainActivity.TAB_ME);
        waitFor(() -> activity.findViewById(R.id.tv_nickname) != null && "Ann".equals(text(activity, R.id.tv_nickname)));
        return activity;
    }

    /** The screen that the me tab's menu at index opens. */
    private Activity openMenu(String title) throws Exception {
        clickMenu(openMeTab(), title);
        return start(nextStarted());
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // target fails here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is handed to buildActivity, so the screen sees the same extras it would get
        // in the app.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads nicknames from the fragment's presenter, not from the views, so users whose rows are
     * not laid out are included.
     */
    private static List<String> names(SeenWhoFragmentKiwi list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.presenter.getCount(); i++) {
            names.add(list.presenter.getUser(i).getNickname());
        }
        return names;
    }

    private static View row(RecyclerView list, int i, int id) {
        return list.getChildAt(i).findViewById(id);
    }

    @Test
    public void followsFansAndFriends() throws Exception {
        MainActivity me = openMeTab();
        assertEquals("1", text(me, R.id.tv_follow_count));
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_fans_tip).getVisibility());

        click(me, R.id.tv_fans);
        RelationshipActivityRabbit page = (RelationshipActivityRabbit) start(nextStarted());
        // The fans entry opens the pager on item 1; this test later uses item 0 for follows and
        // item 2 for friends.
        assertEquals(1, page.viewPager.getCurrentItem());
        // Fans arrive with Cleo before Ben.
        waitFor(() -> names(page.fansFragment).equals(List.of("Cleo", "Ben")));
        // opening the fans clears the new fans count, here, on the server and on the me tab
        assertEquals(0, server.user(1001).get("new_follow_me_num").getAsInt());
        assertEquals(View.INVISIBLE, me.findViewById(R.id.tv_fans_tip).getVisibility());

        // follow Ben back from his row: stored, and he becomes a friend
        waitFor(() -> page.fansFragment.recyclerView.getChildCount() == 2);
        settle();   // a reload under way answers before the follow, not over it
        // Row 1 is Ben, whom Ann does not follow yet, so his action reads as the follow label.
        assertEquals("关注", text(row(page.fansFragment.recyclerView, 1, R.id.tv_action)));
        row(page.fansFragment.recyclerView, 1, R.id.tv_action).performClick();
        waitFor(() -> "取消关注".equals(text(row(page.fansFragment.recyclerView, 1, R.id.tv_action))));
        // Exactly one 1001 to 1002 pair is stored in follows, so the follow was sent once.
        assertEquals(1, pairs("follows", 1001, 1002));
        // the second tap of a double tap, after the reply redrew the row, sends no unfollow
        row(page.fansFragment.recyclerView, 1, R.id.tv_action).performClick();
        // Lets any request from the second tap finish and the main looper drain before the label
        // and the pair count are read.
        settle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消关注", text(row(page.fansFragment.recyclerView, 1, R.id.tv_action)));
        // The count is still 1, so no unfollow removed the pair and no duplicate follow was added.
        assertEquals(1, pairs("follows", 1001, 1002));

        page.viewPager.setCurrentItem(0);
        waitFor(() -> names(page.myFollowFragment).equals(List.of("Ben", "Cleo")));
        page.viewPager.setCurrentItem(2);
        // After the follow-back, Ben and Cleo each follow Ann and are followed by her, so both
        // appear as friends.
        waitFor(() -> names(page.friendsFragment).equals(List.of("Ben", "Cleo")));

        // a row opens its user's detail page
        waitFor(() -> page.friendsFragment.recyclerView.getChildCount() == 2);
        page.friendsFragment.recyclerView.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals("k.i.w.i.m.assemble.activity.UserDetailActivityRabbit", detail.getComponent().getClassName());
        // Row 0 is Ben, so the detail intent carries his id as the string "1002".
        assertEquals("1002", detail.getStringExtra("param"));

        // back on the me tab the counts are the stored ones
        main.pause().resume();
        // Ann now follows Ben and Cleo, so both the follow count and the friends count read 2.
        waitFor(() -> "2".equals(text(me, R.id.tv_follow_count)) && "2".equals(text(me, R.id.tv_friends_count)));
    }

    @Test
    public void dearFriendsByIntimacy() throws Exception {
        DearFriendActivityRabbit page = (DearFriendActivityRabbit) openMenu("Dear friends");
        DearFriendFragmentRabbit list = page.fragment;
        waitFor(() -> names(list).equals(List.of("Cleo", "Ben")));
        waitFor(() -> list.recyclerView.getChildCount() == 2);
        // Cleo comes first in the list, and her info line combines age and intimacy in one string.
        assertEquals("22岁 · 亲密度 35", text(row(list.recyclerView, 0, R.id.tv_info)));

        click(page, R.id.view_top_right);
        Intent rule = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rule.getAction());
        // The top-right view opens the intimacy rule as an ACTION_VIEW URL with path
        // /m/intimacy/rule.
        assertEquals("/m/intimacy/rule", rule.getData().getPath());
    }

    @Test
    public void removeFromBlacklist() throws Exception {
        JsonObject pair = new JsonObject();
        pair.addProperty("user_id", 1001);
        pair.addProperty("target_id", 1002);
        // Edits to the server's lists are made while holding the server's lock, as every direct
        // edit in these tests is.
        synchronized (server) {
            server.list("blacklist").add(pair);
        }
        Activity page = openMenu("Blacklist");
        RecyclerView list = page.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 1);
        // Target 1002 is Ben, so the single blacklist row shows his nickname.
        assertEquals("Ben", text(row(list, 0, R.id.tv_nickname)));
        assertEquals("移出黑名单", text(row(list, 0, R.id.tv_action)));

        row(list, 0, R.id.tv_action).performClick();
        // Removing the only entry leaves the list empty, so the empty view is shown.
        waitFor(() -> page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        // The 1001 to 1002 pair is gone from the server's blacklist as well as from the adapter.
        assertEquals(0, pairs("blacklist", 1001, 1002));
    }

    @Test
    public void whoViewedMeInPages() throws Exception {
        synchronized (server) {
            // Adds eleven visitors, 2001 to 2011, each with a visit to Ann whose time is
            // 1766000000 plus the id. Higher ids are therefore newer, and Visitor 2011 is the
            // newest.
            for (int id = 2001; id <= 2011; id++) {
                JsonObject user = new JsonObject();
                user.addProperty("id", id);
                user.addProperty("nickname", "Visitor " + id);
                server.list("users").add(user);
                JsonObject visit = new JsonObject();
                visit.addProperty("user_id", id);
                visit.addProperty("target_id", 1001);
                visit.addProperty("time", 1766000000 + id);
                server.list("visits").add(visit);
            }
        }
        Activity page = openMenu("Who viewed me");
        SeenWhoFragmentKiwi list = (SeenWhoFragmentKiwi) ((SeenWhoActivityKiwi) page).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The first page holds ten visits, newest first: Visitor 2011 down to Visitor 2002.
        waitFor(() -> list.presenter.getCount() == 10);
        assertEquals("Visitor 2011", names(list).get(0));
        assertFalse(list.presenter.getListPage().isLastPaged());

        // load more brings the oldest visits (after the first page's answers are in)
        settle();
        // onLoadMore is called directly with the fragment's refresh layout.
        list.onLoadMore(list.findViewById(R.id.refreshLayout));
        waitFor(() -> list.presenter.getCount() == 13);
        // The second page brings Visitor 2001 at index 10, then the seeded visits of Ben and Cleo
        // at indexes 11 and 12, which makes 13 in all.
        assertEquals(List.of("Ben", "Cleo"), names(list).subList(11, 13));
        assertTrue(list.presenter.getListPage().isLastPaged());
    }

    /**
     * Overload for a view that is itself a TextView, as returned by row.
     */
    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }
}
