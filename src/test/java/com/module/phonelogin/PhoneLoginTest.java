package com.module.phonelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.module.login.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import k.i.w.i.main.MainActivity;
import server.LoginEndpoints;
import server.StubServer;

/** J02: log in by phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    private static final String PHONE = "13912345678";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("api_base_url", server.url()).remove("token").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logInWithSmsCode() {
        // fresh start: the launcher opens the login screen
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent loginIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, loginIntent).setup().get();

        // the number gets a code
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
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
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until condition holds (the HTTP replies arrive from other threads). */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
