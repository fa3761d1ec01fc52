/*
 * Opens the notices of user 1001's family from the family home and checks the single exit notice
 * on the first page. It then selects both join applications on the second page and agrees to them
 * in one action; afterwards the server must hold no applications and list users 1002 and 1003 as
 * members of family 2001.
 */
package com.draviria.family.notice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.FamilyListActivity;
import k.i.w.i.m.assemble.activity.FamilyNoticeActivity;

/** My family's notices, opened from the family home: exit notices, and join applications agreed to in bulk. */
@RunWith(RobolectricTestRunner.class)
public class FamilyNoticeTest extends SettingTestBase {

    @Test
    public void exitNoticesAndAgreeingToSelectedApplications() {
        FamilyListActivity home = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        waitFor(() -> "Star Hall".equals(text(home, R.id.tv_family_name)));
        click(home, R.id.view_top_right);
        // The top-right view only records a start intent, so the test builds the notice screen
        // from it.
        FamilyNoticeActivity notices = Robolectric.buildActivity(FamilyNoticeActivity.class, nextStarted()).setup().get();

        RecyclerView exits = notices.findViewById(R.id.recyclerview);
        waitFor(() -> exits.getChildCount() == 1);
        assertEquals("Cleo", ((TextView) exits.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        ((ViewPager) notices.findViewById(R.id.vp)).setCurrentItem(1);
        // The second page's fragment is found by the tag FragmentPagerAdapter gives it, made of
        // the pager's id and the page position.
        RecyclerView applies = notices.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1")
                .requireView().findViewById(R.id.recyclerview);
        waitFor(() -> applies.getChildCount() == 2);
        // Clicking a row selects it for the bulk agree below.
        applies.getChildAt(0).performClick();
        applies.getChildAt(1).performClick();
        click(notices, R.id.tv_agree);
        waitFor(() -> applies.getAdapter().getItemCount() == 0);
        assertEquals(0, server.list("family_applies").size());
        assertEquals(2001, server.state.getAsJsonObject("family_members").get("1002").getAsInt());
        assertEquals(2001, server.state.getAsJsonObject("family_members").get("1003").getAsInt());
    }
}
