/*
 * Drives the main activity's me tab against the test server from SettingTestBase, in the normal
 * flavour. The first test checks Ann's tag, avatar, fan count, the sizes of both menu lists and
 * the banner, that the first top menu's red dot clears after it is opened, and where the settings
 * entry leads. The second test checks the daily sign-in: the first tap shows the reward dialog and
 * stores today's date, and a later tap is refused with a toast. openMeTab builds the activity and
 * waits for the nickname, and every lookup goes through me(), which limits it to the me tab
 * fragment's view.
 */
package k.i.w.i.m.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import dialog.SignInDialog;
import k.i.w.i.R;
import k.i.w.i.main.MainActivity;

/** The personal centre (user, menus, banners, red dots) and the daily sign-in, normal flavour. */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentViewRabbitTest extends SettingTestBase {

    private MainActivity openMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        waitFor(() -> me(main).findViewById(R.id.tv_nickname) != null && "Ann".equals(text(me(main), R.id.tv_nickname)));
        return main;
    }

    /** The me tab's views (the home tab's are in the same window). */
    private static View me(MainActivity main) {
        // Finds the fragment by the tag "main_tab_" plus TAB_ME and returns its root view.
        // Searching inside it avoids hitting a view with the same id in the home tab, which shares
        // the window.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_ME).getView();
    }

    private static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    private static int count(MainActivity main, int listId) {
        // Reads the adapter's item count rather than the RecyclerView's child count, so rows that
        // are not laid out are still counted.
        return ((RecyclerView) me(main).findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void personalCentre() {
        // Ann wears a tag and a nameplate: the tag's view shows the tag
        JsonObject tag = new JsonObject();
        // The tag URL points at the test server, so the value checked below is exactly the URL
        // seeded here.
        tag.addProperty("tag_url", server.url() + "/tag.png");
        server.user(1001).add("tag", tag);
        server.user(1001).addProperty("nameplate_url", server.url() + "/nameplate.png");
        MainActivity main = openMeTab();
        View tagView = me(main).findViewById(R.id.svga_tag);
        waitFor(() -> tagView.getVisibility() == View.VISIBLE);
        // The tag view stores the URL it loaded under the image_url_tag key, which lets the test
        // read it without decoding an image.
        assertEquals(server.url() + "/tag.png", tagView.getTag(R.id.image_url_tag));
        assertNotNull(((ImageView) me(main).findViewById(R.id.iv_avatar)).getDrawable());
        assertEquals("2", text(me(main), R.id.tv_fans_count));
        assertEquals(4, count(main, R.id.rv_top_menus));
        assertEquals(14, count(main, R.id.rv_menus));
        Banner<?, ?> banner = me(main).findViewById(R.id.banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(2, banner.getRealCount());

        // the first top menu (bills) has its red dot until it is opened, then keeps it cleared
        RecyclerView topMenus = me(main).findViewById(R.id.rv_top_menus);
        // Child views exist only once the list has laid out its rows, so the wait for four rows
        // must come before getChildAt(0).
        waitFor(() -> topMenus.getChildCount() == 4);
        View bills = topMenus.getChildAt(0);
        assertEquals(View.VISIBLE, bills.findViewById(R.id.tv_unread_count).getVisibility());
        bills.performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The bills menu opens an ACTION_VIEW intent on a URL whose path is /m/products/bills, not
        // an activity class.
        assertEquals("/m/products/bills", opened.getData().getPath());
        // Forces every row to rebind, so the cleared red dot must come from stored state rather
        // than from the view that was clicked. The wait covers the relayout that the rebind needs.
        topMenus.getAdapter().notifyDataSetChanged();
        waitFor(() -> topMenus.getChildAt(0).findViewById(R.id.tv_unread_count).getVisibility() == View.GONE);

        // 设置: the general settings
        click(main, R.id.ll_setting);
        assertEquals("k.i.w.i.m.assemble.activity.GeneralSettingActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void signInOnceThenRefused() {
        MainActivity main = openMeTab();
        waitFor(() -> me(main).findViewById(R.id.rl_sign_in).getVisibility() == View.VISIBLE);
        assertEquals("签到", text(me(main), R.id.tv_sign_in));

        me(main).findViewById(R.id.tv_sign_in).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reward text is read from the dialog's own view, not from the me tab.
        assertEquals("10 coins", String.valueOf(((TextView) dialog.findViewById(R.id.tv_reward)).getText()));
        // The button label changes only after the sign-in answer arrives, so the test waits for
        // it.
        waitFor(() -> "已签到".equals(text(me(main), R.id.tv_sign_in)));
        RecyclerView days = me(main).findViewById(R.id.rv_sign_in);
        // The sign-in strip always has seven day items. After one sign-in, the first day's tag is
        // expected to be visible.
        assertEquals(7, days.getAdapter().getItemCount());
        waitFor(() -> days.getChildCount() > 0
                && days.getChildAt(0).findViewById(R.id.iv_sign_tag).getVisibility() == View.VISIBLE);
        // The server records the sign-in date as LocalDate's ISO text, for example 2024-03-05, so
        // the comparison goes through toString.
        assertEquals(LocalDate.now().toString(),
                server.state.getAsJsonObject("sign_ins").getAsJsonObject("1001").get("last").getAsString());

        // One second of main-looper time is advanced before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the fast-click guard
        me(main).findViewById(R.id.tv_sign_in).performClick();
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // num still equals 1 after the refused tap, which shows the second tap stored nothing.
        assertEquals(1, server.state.getAsJsonObject("sign_ins").getAsJsonObject("1001").get("num").getAsInt());
    }
}
