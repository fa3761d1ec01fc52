package k.i.w.i.m.yuanfen_auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.R;
import k.i.w.i.main.MainActivity;
import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;

/** The auth home tab shows the server's tabs and the recommend list; nearby and positive energy list their users; pull to refresh reloads. */
@RunWith(RobolectricTestRunner.class)
public class YuanFenTabFragmentRabbitAuthTest extends SettingTestBase {

    @Test
    public void tabsListsRefresh() {
        prefs().edit().putString("flavour", "auth").commit();
        YuanFenTabFragmentRabbitAuth tab = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> tab.slidingTabLayout.getTabCount() == 3);
        assertEquals("推荐", tab.slidingTabLayout.getTitleView(0).getText().toString());
        assertEquals("附近", tab.slidingTabLayout.getTitleView(1).getText().toString());
        waitFor(() -> names(tab.recommendFragment).equals(List.of("Ben", "Cleo")));

        tab.viewPager.setCurrentItem(1, false);
        waitFor(() -> tab.nearbyFragment != null && names(tab.nearbyFragment).equals(List.of("Cleo", "Ben")));

        JsonObject dora = new JsonObject();
        dora.addProperty("id", 1004);
        dora.addProperty("nickname", "Dora");
        dora.addProperty("age", "30");
        dora.addProperty("distance", 0.3);
        synchronized (server) {
            server.list("users").add(dora);
        }
        pull(tab.refreshLayout, true);
        waitFor(() -> names(tab.nearbyFragment).equals(List.of("Dora", "Cleo", "Ben")));

        // the positive-energy page (after the night chat menu, which has no page here) reloads on a pull too
        tab.viewPager.setCurrentItem(2, false);
        waitFor(() -> tab.positiveEnergyFragment != null && names(tab.positiveEnergyFragment).equals(List.of("Ben")));
        synchronized (server) {
            server.state.getAsJsonObject("home").getAsJsonArray("tabs").get(1).getAsJsonObject().getAsJsonArray("users").add(1004);
        }
        pull(tab.refreshLayout, true);
        waitFor(() -> names(tab.positiveEnergyFragment).equals(List.of("Ben", "Dora")));
    }

    /** A list that answers after the home screen closed leaves nothing waiting on the main thread. */
    @Test
    public void replyAfterClose() throws Exception {
        prefs().edit().putString("flavour", "auth").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        YuanFenTabFragmentRabbitAuth tab = home(main.get());
        settle();
        // a list asked for as the screen closes answers after it
        main.pause().stop().destroy();
        tab.presenter.loadData();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** The home tab of the auth flavour in the launcher. */
    private static YuanFenTabFragmentRabbitAuth home(MainActivity main) {
        YuanFenTabFragmentRabbitAuth home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof YuanFenTabFragmentRabbitAuth) home = (YuanFenTabFragmentRabbitAuth) f;
        }
        return home;
    }

    private static List<String> names(PositiveEnergyFragmentRabbit page) {
        List<String> names = new ArrayList<>();
        RecyclerView list = page.recyclerView;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // a nearby row names its user in tv_nickname; the banner row names none
            TextView name = list.getChildAt(i).findViewById(R.id.tv_home_user_name);
            if (name == null) name = list.getChildAt(i).findViewById(R.id.tv_nickname);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }
}
