package com.draviria.family.familyrank;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.FamilyRankActivity;

/** Family rank by day, week and all: the podium and the rest, in the server's order for the tab's period. */
@RunWith(RobolectricTestRunner.class)
public class RankForFamilyWidgetTest extends SettingTestBase {

    @Test
    public void tabsShowTheirPeriodsOrder() {
        FamilyRankActivity activity = Robolectric.buildActivity(FamilyRankActivity.class).setup().get();
        assertEquals(List.of("Sea Crew", "Moon Club", "Star Hall", "Rain Club", "Sun House", "Wind Team"), names(activity, 0, 6));

        ((SlidingTabLayout) activity.findViewById(R.id.stl_top)).setCurrentTab(1);
        assertEquals(List.of("Wind Team", "Sun House", "Star Hall", "Moon Club", "Sea Crew", "Rain Club"), names(activity, 1, 6));
    }

    /** Two families fill only the podium: the rank shows them and is not empty. */
    @Test
    public void podiumAloneIsNotEmpty() {
        synchronized (server) {
            while (server.list("families").size() > 2) server.list("families").remove(0);
        }
        FamilyRankActivity activity = Robolectric.buildActivity(FamilyRankActivity.class).setup().get();
        assertEquals(2, names(activity, 0, 2).size());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    /** The family names that the tab's list shows once loaded (count of them): the podium, then the rows. */
    private static List<String> names(FragmentActivity activity, int tab, int count) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab);
        RecyclerView list = page.requireView().findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
