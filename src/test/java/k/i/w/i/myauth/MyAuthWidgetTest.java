/*
 * Opens the verification screen from the me tab in both flavours against user 1001's state on the
 * test server, and follows each row's tap to the page it starts. The auth-flavour screen runs
 * first with the stored states. Then the test changes the stored user, switches the prefs to the
 * normal flavour and builds a new launcher, so the second screen reads the changed states. The
 * real-person page is fetched with browse, once to see its form and once with confirm=1 to submit,
 * and the screen is paused and resumed so it reloads and shows the review state.
 */
package k.i.w.i.myauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.net.Uri;
import android.view.View;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.MyAuthActivityRabbit;
import k.i.w.i.m.assemble.auth.MyAuthActivityAuth;
import k.i.w.i.main.MainActivity;

/** My verification shows the stored states, and each row opens its page when its state allows; a page submits its check. */
@RunWith(RobolectricTestRunner.class)
public class MyAuthWidgetTest extends SettingTestBase {

    /**
     * A new launcher is built on each call, so a flavour just written to the prefs takes effect.
     * The wait for the nickname Ann shows that the user has loaded.
     */
    private MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        waitFor(() -> main.findViewById(R.id.tv_nickname) != null && "Ann".equals(text(main, R.id.tv_nickname)));
        return main;
    }

    /**
     * Gives the path of the data URI of the intent the tap started; if nothing started, getData is
     * called on null and throws.
     */
    private String clickedPage(android.app.Activity activity, int id) {
        click(activity, id);
        return nextStarted().getData().getPath();
    }

    @Test
    public void myVerification() throws Exception {
        prefs().edit().putString("flavour", "auth").commit();
        click(meTab(), R.id.tv_real_name_auth);
        MyAuthActivityAuth auth = Robolectric.buildActivity(MyAuthActivityAuth.class, nextStarted()).setup().get();
        waitFor(() -> "未认证".equals(text(auth, R.id.tv_goto_real_name_auth)));
        assertEquals("已认证", text(auth, R.id.tv_goto_phone_auth));
        assertEquals("已认证", text(auth, R.id.tv_goto_real_person_auth));
        // Real name is still unverified here, so its row opens the real-name page.
        assertEquals("/m/users/real_name", clickedPage(auth, R.id.tv_goto_real_name_auth));

        // refused real person and no mobile, in the normal flavour's screen (me tab menu)
        server.user(1001).addProperty("real_person_status", 2);
        // These changes to the stored user are made before meTab builds the next launcher, so they
        // are what it loads: real person refused (status 2) and no bound mobile.
        server.user(1001).addProperty("is_bind_mobile", false);
        prefs().edit().putString("flavour", "rabbit").commit();
        clickMenu(meTab(), "My verification");
        // The controller is kept because the screen is paused and resumed later.
        ActivityController<MyAuthActivityRabbit> controller = Robolectric.buildActivity(MyAuthActivityRabbit.class, nextStarted()).setup();
        MyAuthActivityRabbit rabbit = controller.get();
        waitFor(() -> "未认证".equals(text(rabbit, R.id.tv_goto_phone_auth)));
        assertEquals("/m/users/bind_mobile", clickedPage(rabbit, R.id.tv_goto_phone_auth));
        click(rabbit, R.id.iv_goto_real_person_auth);
        // The whole data string, query included, is kept because browse is given it as the page
        // address.
        String page = nextStarted().getDataString();
        assertEquals("/m/users/real_person", Uri.parse(page).getPath());

        // the page submits the check; back on the screen it is in review, its label still at the right
        assertTrue(browse(page, null).contains("提交认证"));
        // The same page with confirm=1 is the submitting request.
        assertTrue(browse(page, "confirm=1").contains("已提交"));
        // Pausing and resuming makes the screen read the states again.
        controller.pause().resume();
        waitFor(() -> "审核中".equals(text(rabbit, R.id.tv_goto_real_person_auth)));
        View label = rabbit.findViewById(R.id.tv_goto_real_person_auth);
        // The label's left edge lies past half the parent's width, so the label sits in the right
        // half.
        assertTrue(label.getLeft() > ((View) label.getParent()).getWidth() / 2);
        click(rabbit, R.id.tv_goto_real_name_auth);
        assertEquals("请先完成真人认证", ShadowToast.getTextOfLatestToast());
        // Nothing was started, because the real-name row is blocked until real-person verification
        // is done.
        assertTrue(nextStarted() == null);
    }
}
