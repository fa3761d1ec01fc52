/*
 * Robolectric tests of group chats against the test server. The first opens the square from the me
 * tab and checks its group list and family tabs. The second opens the group of user 1001's family
 * and checks that a stored welcome, a sent message the server keeps and a message posted by
 * another session all show. The third chooses two members on the members screen and checks that
 * each gets one gift record. The helpers wait on the main looper until a list holds the expected
 * rows before reading text.
 */
package com.draviria.groupchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviria.groupchat.members.GroupMembersWidget;
import com.draviria.groupchat.members.GroupMembersCategoryFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.FamilyListActivity;
import k.i.w.i.m.assemble.activity.GroupChatActivity;
import k.i.w.i.m.assemble.activity.GroupChatListActivity;
import k.i.w.i.m.assemble.activity.GroupMembersActivity;
import k.i.w.i.main.MainActivity;

/** Group chats: the square, the conversation of a group, its members and a gift to them. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends SettingTestBase {

    /** The content of the list's last row, once it holds count rows. */
    private static String last(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Requires the adapter count and at least one laid-out row, so the last child read below
        // exists.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return String.valueOf(((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_content)).getText());
    }

    @Test
    public void squareListsTheGroupsAboveTheFamilyTabsAndOpensAGroup() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        clickMenu(main, "Group chats");
        Activity square = Robolectric.buildActivity(GroupChatListActivity.class, nextStarted()).setup().get();
        RecyclerView groups = square.findViewById(R.id.rv_group);
        // Six items with more than one row laid out, so child 1 can be read below.
        waitFor(() -> groups.getAdapter().getItemCount() == 6 && groups.getChildCount() > 1);
        assertEquals("Moon Club", String.valueOf(((TextView) groups.getChildAt(1)).getText()));
        SlidingTabLayout tabs = square.findViewById(R.id.slidingTabLayout);
        waitFor(() -> tabs.getTabCount() == 2);
        // The first family tab's title is 推荐 (recommended).
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());

        groups.getChildAt(1).performClick();
        Activity group = Robolectric.buildActivity(GroupChatActivity.class, nextStarted()).setup().get();
        assertEquals("Moon Club", text(group, R.id.tv_title));
    }

    @Test
    public void myFamilysGroupShowsStoredSentAndArrivingMessages() throws Exception {
        FamilyListActivity home = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        waitFor(() -> "Star Hall".equals(text(home, R.id.tv_family_name)));
        click(home, R.id.cl_family_root);
        Activity group = Robolectric.buildActivity(GroupChatActivity.class, nextStarted()).setup().get();
        assertEquals("Welcome to Star Hall!", last(group, 1));

        ((EditText) group.findViewById(R.id.et_content)).setText("Hi all");
        click(group, R.id.tv_send);
        assertEquals("Hi all", last(group, 2));
        // Index 1 is the new message, after the stored welcome; it carries sender 1001 and room
        // 2001, the family's group.
        JsonObject stored = server.list("group_messages").get(1).getAsJsonObject();
        assertEquals(1001, stored.get("sender_id").getAsInt());
        assertEquals(2001, stored.get("room_id").getAsInt());

        // Sends as user 1003 straight to the server's send endpoint, outside the app, so the app
        // learns of the message only from the server.
        post("/groupchat/sendChat?chat=" + URLEncoder.encode("{\"room_id\": 2001, \"content\": \"Hello Ann\"}", "UTF-8"), server.newSession(1003));
        // Advances the main looper three seconds of virtual time, so delayed work on it runs and
        // the arriving message can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Hello Ann", last(group, 3));
    }

    /** The names in the tab's member list, once it holds count rows. */
    private static List<String> members(GroupMembersCategoryFragment tab, int count) {
        // recyclerView stays null until the tab's view exists, so it is checked before its rows
        // are counted.
        waitFor(() -> tab.recyclerView != null && tab.recyclerView.getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(String.valueOf(((TextView) tab.recyclerView.getChildAt(i).findViewById(R.id.tv_name)).getText()));
        }
        return names;
    }

    @Test
    public void membersByTabOfSexAreChosenAndEachGetsTheGift() {
        // Users 1002 and 1003 join family 2001 first, so the members screen has three members
        // across its two tabs.
        server.state.getAsJsonObject("family_members").addProperty("1002", 2001);
        server.state.getAsJsonObject("family_members").addProperty("1003", 2001);
        FamilyListActivity home = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        waitFor(() -> "Star Hall".equals(text(home, R.id.tv_family_name)));
        click(home, R.id.cl_family_root);
        Activity group = Robolectric.buildActivity(GroupChatActivity.class, nextStarted()).setup().get();
        click(group, R.id.tv_members);
        Activity screen = Robolectric.buildActivity(GroupMembersActivity.class, nextStarted()).setup().get();
        GroupMembersWidget widget = screen.findViewById(R.id.widget);
        assertEquals(List.of("Ann", "Cleo"), members(widget.fragments.get(0), 2));
        widget.viewPager.setCurrentItem(1);
        assertEquals(List.of("Ben"), members(widget.fragments.get(1), 1));

        widget.viewPager.setCurrentItem(0);
        // Clicking a row selects that member; two clicks give the count 2 shown on the gift
        // button.
        widget.fragments.get(0).recyclerView.getChildAt(0).performClick();
        widget.fragments.get(0).recyclerView.getChildAt(1).performClick();
        assertEquals("送礼物(2)", text(screen, R.id.tv_gift));
        click(screen, R.id.rl_send_gift);
        assertEquals(View.VISIBLE, widget.giftView.getVisibility());
        assertEquals("2个人", text(screen, R.id.tv_left_bottom_tip));
        ViewGroup gifts = screen.findViewById(R.id.ll_gifts);
        waitFor(() -> gifts.getChildCount() > 0);
        gifts.getChildAt(0).performClick();
        // Records are counted before sending, so only the records this send adds are read below.
        int records = server.list("gift_records").size();
        click(screen, R.id.tv_send_gift);
        waitFor(screen::isFinishing);
        List<Integer> targets = new ArrayList<>();
        for (int i = records; i < server.list("gift_records").size(); i++) {
            targets.add(server.list("gift_records").get(i).getAsJsonObject().get("target_id").getAsInt());
        }
        // One record per chosen member: the sender's own id 1001 is among the targets because its
        // row was chosen.
        assertEquals(List.of(1001, 1003), targets);
        // The first balance row holds 80 diamonds once the gift has gone to two members.
        assertEquals(80, server.list("balances").get(0).getAsJsonObject().get("diamonds").getAsInt());
    }
}
