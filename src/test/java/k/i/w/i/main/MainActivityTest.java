/*
 * Launches MainActivity under Robolectric with the flavour and token written to the prefs from
 * SettingTestBase, then checks the tab bar, the hand-off to login and the base title bar. The
 * prefs are committed before the activity is built so that the new activity sees them. switchTabs
 * runs once per flavour: it taps each visible tab in turn and checks the current index, the
 * selected state and that only the fragment tagged for that index is not hidden.
 */
package k.i.w.i.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ra.bi.setting.au.SettingTestBase;

import k.i.w.i.m.assemble.auth.AboutUsActivityAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's tab bar in both flavours, and the base activity's title bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends SettingTestBase {

    /**
     * The position in this array is the index getCurrentTab must report after that tab's tap, so
     * the mailbox is tab 2.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_dynamic, R.id.tv_tab_mailbox, R.id.tv_tab_me};

    @Test
    public void tabBarSwitchesBetweenTheTabs() {
        switchTabs("rabbit");
    }

    @Test
    public void tabBarOfTheAuthFlavour() {
        switchTabs("auth");
    }

    private void switchTabs(String flavour) {
        prefs().edit().putString("flavour", flavour).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        for (int tab = 0; tab < TABS.length; tab++) {
            View view = activity.findViewById(TABS[tab]);
            assertNotNull(view);
            // A tab hidden in a flavour is skipped, not failed, and the loop index still counts
            // it, so the later tabs keep their numbers.
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            view.performClick();
            assertEquals(tab, activity.getCurrentTab());
            assertTrue(view.isSelected());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // After tapping tab 3, only the fragment tagged main_tab_3 may be visible. Every
                // fragment the manager holds needs a tag here, since getTag is called on each one.
                assertEquals(f.getTag().equals("main_tab_" + tab), !f.isHidden());
            }
            assertNotNull(shown);
        }
    }

    /** Without a session the launcher hands on to the login and builds nothing (no tab asks the server). */
    @Test
    public void withoutSessionOpensTheLoginOnly() {
        // With the token removed there is no session.
        prefs().edit().remove("token").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("com.module.phonelogin.PhoneLoginActivity", nextStarted().getComponent().getClassName());
    }

    /** A screen whose layout has no title bar gets the base's one: the title, and a back arrow that closes it. */
    @Test
    public void screensGetTheTitleBar() {
        // The about-us screen of the auth flavour serves as a sample screen that takes the base's
        // title bar.
        Activity screen = Robolectric.buildActivity(AboutUsActivityAuth.class).setup().get();
        assertEquals("关于我们", ((TextView) screen.findViewById(R.id.txt_top_center)).getText().toString());
        screen.findViewById(R.id.view_top_left).performClick();
        assertTrue(screen.isFinishing());
    }
}
