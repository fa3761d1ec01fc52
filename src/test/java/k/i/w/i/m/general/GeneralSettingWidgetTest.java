/*
 * Builds the general settings screen directly, checks its title, and follows its two rows. About
 * us starts the auth about activity, and the permission manager starts the system's
 * application-details settings intent. After each click, nextStarted() yields the intent that
 * click started, so the checks follow click order.
 */
package k.i.w.i.m.general;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.GeneralSettingActivity;
import k.i.w.i.m.assemble.auth.AboutUsActivityAuth;

/** General settings open and lead to permissions and about us. */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingWidgetTest extends SettingTestBase {

    @Test
    public void opensFromItsStart() {
        GeneralSettingActivity general = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        assertEquals("通用设置", String.valueOf(general.getTitle()));
        click(general, R.id.rl_setting_about_us);
        assertEquals(AboutUsActivityAuth.class.getName(), nextStarted().getComponent().getClassName());
        click(general, R.id.rl_permission_manager);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }
}
