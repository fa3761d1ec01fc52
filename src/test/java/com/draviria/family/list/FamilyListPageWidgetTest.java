/*
 * Robolectric tests of the family home against the test server: user 1001's family card and
 * recommended rows, a sign-in that the server records once a day, a search by family code, and
 * creating a family as a user without one. Each step clicks or types, then waits on the main
 * looper until the screen or the server shows the result.
 */
package com.draviria.family.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.FamilyListActivity;
import k.i.w.i.m.assemble.activity.FamilySearchActivity;
import k.i.w.i.main.MainActivity;

/** The family home: my family, the recommended families, the daily sign-in, the search by code, creating a family. */
@RunWith(RobolectricTestRunner.class)
public class FamilyListPageWidgetTest extends SettingTestBase {

    /** The family home, opened from the me tab's Family menu. */
    private FamilyListActivity openFamilyHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        clickMenu(main, "Family");
        // The Family menu only records a start intent; nextStarted hands that intent to a new
        // activity built here.
        return Robolectric.buildActivity(FamilyListActivity.class, nextStarted()).setup().get();
    }

    /** The names of the rows on screen once the list holds count rows (a banner row shows none). */
    private static List<String> names(Activity activity, int count) {
        waitFor(() -> activity.findViewById(R.id.recyclerview) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Requires both the adapter count and at least one laid-out child, so the loop below never
        // reads an empty list before layout.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // A row without a tv_name view is counted as the banner; in the first test the banner
            // is the fourth of seven rows.
            names.add(name == null ? "banner" : name.getText().toString());
        }
        return names;
    }

    /** Types text into the open input dialog and confirms. */
    private static void confirmInput(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirm click posted before the caller checks
        // its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myFamilyAndRecommendedFamiliesSignInOnceADay() {
        FamilyListActivity home = openFamilyHome();
        waitFor(() -> "Star Hall".equals(text(home, R.id.tv_family_name)));
        assertEquals("1人", text(home, R.id.tv_person_number));
        // Seven adapter items in all; only the first four on screen are compared, the fourth being
        // the banner.
        assertEquals(List.of("Star Hall", "Moon Club", "Sun House", "banner"), names(home, 7).subList(0, 4));

        click(home, R.id.tv_sign_in);
        waitFor(() -> home.findViewById(R.id.tv_sign_in).isSelected());
        // The sign-in is stored under user 1001's id, the user the base class signs in.
        assertTrue(server.state.getAsJsonObject("family_sign_ins").has("1001"));
        click(home, R.id.tv_sign_in);
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchByCodeFindsTheFamilyOrShowsTheEmptyState() {
        FamilyListActivity home = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        click(home, R.id.iv_search);
        // Code 2003 matches one family; 9999 matches none and leaves the results screen in its
        // empty state.
        confirmInput("2003");
        Activity found = Robolectric.buildActivity(FamilySearchActivity.class, nextStarted()).setup().get();
        assertEquals(List.of("Sun House"), names(found, 1));

        click(home, R.id.iv_search);
        confirmInput("9999");
        Activity none = Robolectric.buildActivity(FamilySearchActivity.class, nextStarted()).setup().get();
        waitFor(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void createdFamilyBecomesMyFamily() {
        // Switches the session to user 1002, who has no family, so the home shows its no-family
        // layout.
        prefs().edit().putString("token", server.newSession(1002)).commit();
        FamilyListActivity home = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.item_top_no_family_info_layout).getVisibility() == View.VISIBLE);
        click(home, R.id.tv_create_family);
        confirmInput("Sunday Hikers");
        waitFor(() -> "Sunday Hikers".equals(text(home, R.id.tv_family_name)));
        assertEquals(View.GONE, home.findViewById(R.id.item_top_no_family_info_layout).getVisibility());
        // The server now maps user 1002 to the new family's id, 2007.
        assertEquals(2007, server.state.getAsJsonObject("family_members").get("1002").getAsInt());
    }
}
