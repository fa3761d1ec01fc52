/*
 * Opens the guard screen from the me tab's menu and works on its two ViewPager pages. On the first
 * page, the only guard listed, Ben, is made anonymous through the row menu. That sets
 * anonymous_status on the server's first guard record and shows the badge. Removing him after the
 * server's confirm dialog shrinks the server list to two and empties the page. The second page
 * lists two guards of mine, Cleo first, with no badge and no gift bar.
 */
package k.i.w.i.m.guard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.GuardActivity;
import k.i.w.i.main.MainActivity;

/** My guards and who guards me, from the me tab's menu: lists, anonymous guard (the header's badge), removal after the confirm; no gift bar unasked. */
@RunWith(RobolectricTestRunner.class)
public class GuardFragmentRabbitTest extends SettingTestBase {

    /**
     * Page fragments are found by the tag FragmentPagerAdapter gives them, built from the pager id
     * and the position. requireView throws if the page has no view yet.
     */
    private static View page(GuardActivity activity, int tab) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).requireView();
    }

    /** Opens the menu of the first guard in the list and picks the item at index. */
    private static void menuItem(RecyclerView list, int index) {
        // The row itself, not a button inside it, opens the guard menu.
        list.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    private int anonymousOfAnnGuardingBen() {
        // Only the first entry of the server's guards list is read, so the check relies on that
        // record being the one changed.
        return server.list("guards").get(0).getAsJsonObject().get("anonymous_status").getAsInt();
    }

    @Test
    public void listsBothWaysGuardsAnonymouslyAndRemoves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        clickMenu(main, "My guards");
        GuardActivity guards = Robolectric.buildActivity(GuardActivity.class, nextStarted()).setup().get();

        RecyclerView mine = page(guards, 0).findViewById(R.id.recyclerview);
        // One child: the list of my guards holds a single entry.
        waitFor(() -> mine.getChildCount() == 1);
        assertEquals("Ben", text(guards, R.id.tv_nickname));

        menuItem(mine, 3);   // 匿名守护
        waitFor(() -> anonymousOfAnnGuardingBen() == 1);
        waitFor(() -> page(guards, 0).findViewById(R.id.iv_guard_anonymous).getVisibility() == View.VISIBLE);

        menuItem(mine, 1);   // 解除守护, then the server's question confirmed
        // The confirm follows the server's reply, so it appears later. Waiting for a showing
        // AlertDialog keeps the click off the earlier menu dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both must hold: the server's guards drop to two records and this page's adapter is
        // empty.
        waitFor(() -> server.list("guards").size() == 2 && mine.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page(guards, 0).findViewById(R.id.tv_empty).getVisibility());

        ((ViewPager) guards.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView guardingMe = page(guards, 1).findViewById(R.id.recyclerview);
        // The second page loads its list only after the pager moves to it, so the two rows are
        // awaited.
        waitFor(() -> guardingMe.getAdapter().getItemCount() == 2);
        assertEquals("Cleo", String.valueOf(((android.widget.TextView) page(guards, 1).findViewById(R.id.tv_nickname)).getText()));
        // Cleo guards openly: no anonymous badge; and no gift bar until one is asked for
        assertEquals(View.INVISIBLE, page(guards, 1).findViewById(R.id.iv_guard_anonymous).getVisibility());
        // GONE, not merely INVISIBLE: the gift bar takes no space until one is asked for.
        assertEquals(View.GONE, page(guards, 1).findViewById(R.id.giftview).getVisibility());
    }
}
