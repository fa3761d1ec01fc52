package k.i.w.i.m.yuanfen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.app.AlertDialog;
import com.app.model.RuntimeData;
import com.yicheng.kiwi.dialog.BirthdayDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.main.MainActivity;
import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;

/** The normal home tab shows the top menus, the TV news and each tab's list; refresh and load more page; the news opens the TV wall. */
@RunWith(RobolectricTestRunner.class)
public class YuanFenTabFragmentRabbitTest extends SettingTestBase {

    /** The home tab of the normal flavour, started from the launcher. */
    private YuanFenTabFragmentRabbit home() {
        return home(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static YuanFenTabFragmentRabbit home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof YuanFenTabFragmentRabbit) return (YuanFenTabFragmentRabbit) f;
        }
        throw new AssertionError("no home tab");
    }

    /** The texts of view id in the list's rows (a banner row has none). */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Clicks the view, after the fast-click guard's interval. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static List<String> names(Fragment page) {
        return texts(((PositiveEnergyFragmentRabbit) page).recyclerView, k.i.w.i.R.id.tv_home_user_name);
    }

    @Test
    public void menusNewsTabsAndPages() throws Exception {
        // the profile prompt has a day colour and no night colour
        synchronized (server) {
            server.user(1001).getAsJsonObject("guide_complete_profile_info_v1").remove("night_bg_color");
        }
        RuntimeData.getInstance().setUser(null);
        YuanFenTabFragmentRabbit tab = home();
        waitFor(() -> tab.slidingTabLayout.getTabCount() == 4 && tab.tabAdapter != null && tab.tvAdapter.getItemCount() > 0);
        assertEquals(5, tab.tabAdapter.getItemCount());
        assertEquals("视频速配", texts(tab.topMenuRecycler, R.id.tv_top_menu).get(0));
        assertEquals(server.list("televisions").size() > 0, tab.tvNewsView.isShown());
        assertEquals("正能量", tab.slidingTabLayout.getTitleView(3).getText().toString());
        waitFor(() -> names(tab.recommendFragment).equals(List.of("Ben", "Cleo")));

        tab.viewPager.setCurrentItem(1, false);
        waitFor(() -> texts(tab.nearbyFragment.recyclerView, R.id.tv_nickname).equals(List.of("Cleo", "Ben")));
        tab.viewPager.setCurrentItem(2, false);
        waitFor(() -> names(tab.tabMenus.get(2).getFragment()).equals(List.of("Cleo")));
        assertEquals(Color.parseColor("#FFF3E0"), ((ColorDrawable) tab.guideLinesLayout.getBackground()).getColor());
        tab.viewPager.setCurrentItem(3, false);
        waitFor(() -> names(tab.tabMenus.get(3).getFragment()).equals(List.of("Ben")));

        // eleven users: a pull brings the first page of ten, load more the eleventh; after the next pull it loads on again
        addUsers(1010, 1019);
        tab.viewPager.setCurrentItem(0, false);
        for (int pulls = 0; pulls < 2; pulls++) {
            tab.onRefresh(tab.refreshLayout);
            settle();
            waitFor(() -> tab.recommendFragment.adapter.getItemCount() == 10);
            pull(tab.recommendFragment.getView().findViewById(R.id.refreshLayout), false);
            waitFor(() -> tab.recommendFragment.adapter.getItemCount() == 11);
        }

        tap(tab.tvNewsView.getChildAt(0));
        assertEquals("z.y.c.television.fuck.TelevisionsActivity", nextStarted().getComponent().getClassName());
    }

    /** In the nearby tab a greeting is stored and shown, a voice intro plays, a row opens the user's detail, the banner its page. */
    @Test
    public void greetPlayOpen() {
        // the device's player knows any clip (Robolectric's player plays none)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        YuanFenTabFragmentRabbit tab = home();
        waitFor(() -> tab.slidingTabLayout.getTabCount() == 4);
        tab.viewPager.setCurrentItem(1, false);
        waitFor(() -> texts(tab.nearbyFragment.recyclerView, R.id.tv_nickname).size() == 2);
        k.i.w.i.m.nearby.NearbyFragment nearby = tab.nearbyFragment;

        tap(nearby.recyclerView.getChildAt(1).findViewById(R.id.rl_accost));
        waitFor(() -> nearby.recyclerView.getChildAt(1).findViewById(R.id.iv_svga_container).isSelected());
        JsonObject greet = server.list("greets").get(0).getAsJsonObject();
        assertEquals(1001, greet.get("user_id").getAsInt());
        assertEquals(1003, greet.get("target_id").getAsInt());

        tap(nearby.recyclerView.getChildAt(1).findViewById(R.id.tv_audio_container));
        waitFor(() -> nearby.nearbyAdapter.isAudioPlaying());

        tap(nearby.recyclerView.getChildAt(2));
        Intent detail = nextStarted();
        assertEquals("k.i.w.i.m.assemble.activity.UserDetailActivityRabbit", detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("param"));

        com.youth.banner.Banner<?, ?> banner = nearby.recyclerView.getChildAt(0).findViewById(R.id.banner_home_top);
        tap(((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0));
        assertEquals("/m/love_stories", nextStarted().getData().getPath());
    }

    /** A man's filter reloads the list with the choice, kept after a restart; birthday, throw-ball match and cancel, the profile prompt, the task entry. */
    @Test
    public void filterBirthdayThrowBallGuides() throws Exception {
        synchronized (server) {
            server.user(1003).addProperty("real_person_status", 1);
            // the signed-in user is a man, and it is his birthday
            server.user(1001).addProperty("sex", 1);
            server.state.getAsJsonObject("home").getAsJsonObject("birthdays").addProperty("1001", LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd")));
        }
        RuntimeData.getInstance().setUser(null);   // a fresh start: the session's user is not in memory yet
        YuanFenTabFragmentRabbit tab = home();
        waitFor(() -> tab.recommendFragment != null && names(tab.recommendFragment).equals(List.of("Cleo", "Ben"))
                && tab.tabAdapter != null && tab.presenter.getClientConfig() != null);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.iv_cake).getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.iv_filtrate).getVisibility());

        tap(tab.getView().findViewById(R.id.iv_filtrate));
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        filter.getListView().performItemClick(null, 1, 1);
        waitFor(() -> names(tab.recommendFragment).equals(List.of("Cleo")));
        assertEquals("real_person", prefs().getString("filtrate", ""));

        tap(tab.getView().findViewById(R.id.iv_cake));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BirthdayDialog);

        // the rules first, then the match; a third tap asks to end it
        tap(tab.getView().findViewById(R.id.iv_enter_throw_ball));
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(tab.getView().findViewById(R.id.iv_enter_throw_ball));
        waitFor(() -> server.list("matches").size() == 1 && "匹配中".equals(texts(tab.topMenuRecycler, R.id.tv_top_menu).get(2)));
        tap(tab.getView().findViewById(R.id.iv_enter_throw_ball));
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.list("matches").size() == 0 && "扔球".equals(texts(tab.topMenuRecycler, R.id.tv_top_menu).get(2)));

        assertEquals(View.VISIBLE, tab.guideLinesLayout.getVisibility());
        tap(tab.perfectText);
        waitFor(() -> server.list("events").size() == 1);
        assertEquals("close_guide_complete_profile", server.list("events").get(0).getAsJsonObject().get("event").getAsString());
        assertEquals("/m/tasks", nextStarted().getData().getPath());

        tap(tab.redpacketIcon);
        assertEquals("/m/tasks", nextStarted().getData().getPath());

        // after a restart the kept filter applies to the first page and to the reload as the tab shows
        YuanFenTabFragmentRabbit again = home();
        waitFor(() -> again.recommendFragment != null && names(again.recommendFragment).equals(List.of("Cleo")));
        settle();
        assertEquals(1, again.recommendFragment.presenter.getDataList().size());
    }

    /** A list that answers after the home screen closed leaves nothing waiting on the main thread. */
    @Test
    public void replyAfterClose() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        YuanFenTabFragmentRabbit tab = home(main.get());
        settle();
        // a list asked for as the screen closes answers after it
        main.pause().stop().destroy();
        tab.presenter.loadUserList();
        settle();
        // the news countdown runs out meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    private static View button(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }
}
