/*
 * Checks the about-us screen as reached from settings. A click on the settings row must start the
 * about-us activity, which the test then builds from that started intent. The screen must show a
 * version label starting with V and a digit, and its agreement and privacy rows must open view
 * intents whose pages the test server serves with the matching heading.
 */
package com.ra.bi.setting.au.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.w.i.R;
import k.i.w.i.m.assemble.auth.AboutUsActivityAuth;
import k.i.w.i.m.assemble.auth.MySettingActivityAuth;

/** About us, opened from settings: version and the agreement and privacy links. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsWidgetAuthTest extends SettingTestBase {

    @Test
    public void linksOpenTheirPages() throws Exception {
        click(Robolectric.buildActivity(MySettingActivityAuth.class).setup().get(), R.id.rl_setting_about_us);
        Intent intent = nextStarted();
        assertEquals(AboutUsActivityAuth.class.getName(), intent.getComponent().getClassName());
        AboutUsActivityAuth about = Robolectric.buildActivity(AboutUsActivityAuth.class, intent).setup().get();
        // The pattern needs a capital V and one digit at the start, and then anything, so "V2.1.0"
        // passes and "2.1.0" does not.
        assertTrue(text(about, R.id.about_us_version).matches("V\\d.*"));

        click(about, R.id.about_us_user_agreement);
        Intent agree = nextStarted();
        assertEquals(Intent.ACTION_VIEW, agree.getAction());
        assertTrue(agree.getDataString().startsWith(server.url() + "/m/product_channels/agree?"));
        assertTrue(browse(agree.getDataString(), null).contains("<h1>用户协议</h1>"));
        click(about, R.id.about_us_privacy_policy);
        assertTrue(browse(nextStarted().getDataString(), null).contains("<h1>隐私政策</h1>"));
    }
}
