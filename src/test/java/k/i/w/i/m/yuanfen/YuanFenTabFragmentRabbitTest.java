package k.i.w.i.m.yuanfen;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.main.MainActivity;
import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;

/** J06: the normal home tab shows the top menus, the TV news and each tab's list; refresh and load more page; the news opens the TV wall. */
@RunWith(RobolectricTestRunner.class)
public class YuanFenTabFragmentRabbitTest extends SettingTestBase {

    /** The home tab of the normal flavour, started from the launcher. */
    protected YuanFenTabFragmentRabbit home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof YuanFenTabFragmentRabbit) return (YuanFenTabFragmentRabbit) f;
        }
        throw new AssertionError("no home tab");
    }

    /** The texts of view id in the list's rows. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Clicks the view, after the fast-click guard's interval. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    protected static List<String> names(Fragment page) {
        return texts(((PositiveEnergyFragmentRabbit) page).recyclerView, k.i.w.i.R.id.tv_home_user_name);
    }

    @Test
    public void menusNewsTabsAndPages() {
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
        tab.viewPager.setCurrentItem(3, false);
        waitFor(() -> names(tab.tabMenus.get(3).getFragment()).equals(List.of("Ben")));

        // eleven users: a pull brings the first page of ten, load more the eleventh
        synchronized (server) {
            for (int id = 1010; id < 1019; id++) {
                JsonObject u = new JsonObject();
                u.addProperty("id", id);
                u.addProperty("nickname", "U" + id);
                server.list("users").add(u);
            }
        }
        tab.viewPager.setCurrentItem(0, false);
        tab.onRefresh(tab.refreshLayout);
        waitFor(() -> tab.recommendFragment.adapter.getItemCount() == 10);
        tab.recommendFragment.onLoadMore(tab.refreshLayout);
        waitFor(() -> tab.recommendFragment.adapter.getItemCount() == 11);

        tap(tab.tvNewsView.getChildAt(0));
        assertEquals("z.y.c.television.fuck.TelevisionsActivity", nextStarted().getComponent().getClassName());
    }
}
