/*
 * Runs the app in the auth flavour and waits until the dynamics tab holds the server's three
 * first-page posts. It then opens the item menu of the first post's row and picks its second
 * entry. The report the server stores must carry uid 1002 and content 5.
 */
package k.i.w.i.m.dynamiclist_auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import k.i.w.i.m.dynamiclist.R;
import k.i.w.i.main.MainActivity;

/** The auth flavour's dynamics tab lists the server's posts; a post is reported from its item menu. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentRabbitAuthTest extends SettingTestBase {

    @Test
    public void listsPostsAndReportsFromItemMenu() {
        // The flavour is committed before MainActivity is built, so the activity starts in the
        // auth flavour.
        prefs().edit().putString("flavour", "auth").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_DYNAMIC);
        waitFor(() -> feed(main) != null && feed(main).presenter.getDataCount() == 3);
        assertEquals("Weekend hike", feed(main).presenter.getDynamic(0).getContent());

        RecyclerView list = feed(main).requireView().findViewById(R.id.recyclerview);
        // Adapter position 1 holds the first post's row. Its holder is null until the list has
        // laid it out, hence the wait before the click.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more).performClick();
        // Index 1 of this flavour's item menu is the report entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> server.list("reports").size() == 1);
        JsonObject report = server.list("reports").get(0).getAsJsonObject();
        assertEquals("1002", report.get("uid").getAsString());
        assertEquals("5", report.get("content").getAsString());
    }

    /**
     * Scans only the activity's top-level fragments and returns null until the auth feed is added,
     * so the wait above keeps polling until it is there.
     */
    private static DynamicFragmentRabbitAuth feed(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragmentRabbitAuth) return (DynamicFragmentRabbitAuth) f;
        }
        return null;
    }
}
