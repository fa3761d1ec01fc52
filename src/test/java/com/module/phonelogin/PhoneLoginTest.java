/*
 * Robolectric tests of phone login for a user with no token. In the first, the launcher redirects
 * to the login screen, a code is requested for the number and read back from the server, an empty
 * and a wrong code are refused, and the right code stores a token and opens the main screen. That
 * screen then starts without a login and shows the phone as verified. The second test makes the
 * code request fail and checks that the button offers, and performs, a fresh request at once.
 */
package com.module.phonelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.module.login.R;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import k.i.w.i.m.assemble.activity.MyAuthActivityRabbit;
import k.i.w.i.main.MainActivity;
import server.LoginEndpoints;
import server.StubServer;

/** Log in by phone and SMS code, as a new user. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends SettingTestBase {
    private static final String PHONE = "13912345678";

    @Test
    public void logInWithSmsCode() {
        // Removing the token leaves the app with no session, as after a new install.
        prefs().edit().remove("token").commit();
        // fresh start: the launcher opens the login screen
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity without a token starts the login screen, read here from the recorded start
        // intents.
        Intent loginIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, loginIntent).setup().get();

        // the number gets a code
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's record for this number.
        String code = LoginEndpoints.code(server, PHONE);
        assertNotNull(code);

        // an empty code is refused
        EditText codeView = login.findViewById(R.id.et_verifiycode);
        login.findViewById(R.id.iv_login_next).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // a wrong code is refused
        codeView.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.iv_login_next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(prefs().getString("token", null));
        assertFalse(login.isFinishing());

        // the right code logs in and opens the main screen
        codeView.setText(code);
        login.findViewById(R.id.iv_login_next).performClick();
        waitFor(login::isFinishing);
        assertNotNull(prefs().getString("token", null));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // the next start skips the login
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(next.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // the new user has the me tab's menus; its verification shows the phone bound and no check started
        next.selectTab(MainActivity.TAB_ME);
        clickMenu(next, "My verification");
        MyAuthActivityRabbit auth = Robolectric.buildActivity(MyAuthActivityRabbit.class, nextStarted()).setup().get();
        // Waits on the phone item, whose status comes from the server; the other two are read only
        // once it is set.
        waitFor(() -> "已认证".equals(text(auth, k.i.w.i.R.id.tv_goto_phone_auth)));
        assertEquals("未认证", text(auth, k.i.w.i.R.id.tv_goto_real_person_auth));
        assertEquals("未认证", text(auth, k.i.w.i.R.id.tv_goto_real_name_auth));
    }

    @Test
    public void aFailedSendCanBeAskedAgainAtOnce() {
        prefs().edit().remove("token").commit();
        // The SMS endpoint answers with error -1, so the code request fails.
        server.handle("/app/fetchSmsToken", r -> StubServer.error(-1, "发送失败"));
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));

        // the button offers to ask again, and asking again sends the code
        assertTrue(login.findViewById(R.id.tv_send_verifycode).isEnabled());
        assertEquals("重新获取", text(login, R.id.tv_send_verifycode));
        // Restores the login endpoints so the second request succeeds.
        LoginEndpoints.register(server);
        click(login, R.id.tv_send_verifycode);
        // Success shows as a code recorded on the server for the number.
        waitFor(() -> LoginEndpoints.code(server, PHONE) != null);
    }
}
