package com.ra.bi.setting.au.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.kyleduo.switchbutton.SwitchButton;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import k.i.w.i.R;
import k.i.w.i.m.assemble.auth.MySettingActivityAuth;

/** Settings: clear cache, recommendation switch, permissions, cancel account, log out. */
@RunWith(RobolectricTestRunner.class)
public class MySettingWidgetAuthTest extends SettingTestBase {

    private MySettingActivityAuth open() {
        return Robolectric.buildActivity(MySettingActivityAuth.class).setup().get();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void settings() throws Exception {
        File cached = new File(app.getCacheDir(), "image/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        MySettingActivityAuth settings = open();
        assertEquals("2.0KB", text(settings, R.id.tv_setting_clear_size));

        // clear the cache: the files go, the label and a toast say so
        click(settings, R.id.rl_setting_clear_cache);
        confirm();
        waitFor(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        assertEquals("0", text(settings, R.id.tv_setting_clear_size));

        // the recommendation switch is kept across openings
        SwitchButton recommend = settings.findViewById(R.id.sb_close_recommend);
        assertTrue(recommend.isChecked());
        recommend.setChecked(false);
        assertFalse(((SwitchButton) open().findViewById(R.id.sb_close_recommend)).isChecked());

        // permissions and cancel account leave the app's screens
        click(settings, R.id.rl_permission_manager);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        click(settings, R.id.rl_setting_logout);
        String cancel = nextStarted().getDataString();
        assertTrue(browse(cancel, null).contains("确认注销"));

        // log out: the login screen, no token here, the old one refused by the server
        click(settings, R.id.tv_setting_exit);
        confirm();
        Intent[] login = new Intent[1];
        waitFor(() -> (login[0] = nextStarted()) != null);
        assertEquals("com.module.phonelogin.PhoneLoginActivity", login[0].getComponent().getClassName());
        assertEquals("", prefs().getString("token", ""));
        assertTrue(post("/app/fetchUserByPair", token).contains("\"error\":-100"));

        // the cancel page (opened with the session's token) posts its form: the account and its sessions end
        String other = server.newSession(1001);
        assertTrue(browse(cancel.replace(token, other), "token=" + other + "&confirm=1").contains("账号已注销"));
        assertEquals(null, server.user(1001));
        assertTrue(post("/app/fetchUserByPair", other).contains("\"error\":-100"));
    }
}
