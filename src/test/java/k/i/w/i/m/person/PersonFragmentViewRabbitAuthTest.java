/*
 * Checks, under Robolectric, that with the stored flavour preference set to "auth" the me tab
 * shows the seeded user Ann and her fan count, and that each entry starts its expected screen. The
 * opened helper pairs one click with one started intent, so each entry is checked against the
 * intent its own tap produced. The service entry starts a URL intent rather than a component, so
 * its page is fetched through browse and its body is checked instead of a class name.
 */
package k.i.w.i.m.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.w.i.R;
import k.i.w.i.main.MainActivity;
import k.i.w.i.m.assemble.auth.MySettingActivityAuth;

/** The auth flavour's me tab shows the signed-in user and opens its links through the router. */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentViewRabbitAuthTest extends SettingTestBase {

    /**
     * Clicks the view in the main activity and returns the class name of the next started intent.
     * It expects the click to start a component; an intent without one would fail on getComponent.
     */
    private String opened(int viewId, MainActivity main) {
        click(main, viewId);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void meTab() throws Exception {
        // The flavour is written with commit before the activity is built, so it is already stored
        // when setup runs.
        prefs().edit().putString("flavour", "auth").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        // Both checks sit in one wait because the me tab's views and the nickname may appear only
        // after selectTab returns.
        waitFor(() -> main.findViewById(R.id.tv_nickname) != null && "Ann".equals(text(main, R.id.tv_nickname)));
        assertEquals("2", text(main, R.id.tv_fans_count));

        assertEquals(MySettingActivityAuth.class.getName(), opened(R.id.ll_setting, main));
        assertEquals("k.i.w.i.m.assemble.activity.EditInfoActivityRabbitAuth", opened(R.id.tv_profile, main));
        assertEquals("k.i.w.i.m.assemble.activity.RelationshipActivityRabbit", opened(R.id.tv_fans, main));
        assertEquals("k.i.w.i.m.assemble.auth.MyAuthActivityAuth", opened(R.id.tv_real_name_auth, main));
        assertEquals("k.i.w.i.m.assemble.auth.MineDynamicActivityAuth", opened(R.id.tv_my_dynamic, main));
        click(main, R.id.tv_service);
        // The service entry's intent carries a URL in its data rather than a component. The page
        // at that URL is fetched and its HTML is checked for the heading.
        assertTrue(browse(nextStarted().getDataString(), null).contains("<h1>客服</h1>"));
    }
}
