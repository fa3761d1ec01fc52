/*
 * Drives the personal-center presenter through a view that only records what it receives, once
 * with the test server running and once after stopping it. The load helper clears the recorded
 * user, toast and finish flag before each call and waits for requestDataFinish, so each assertion
 * reads only that call's result. The first load must also leave the signed-in user in RuntimeData.
 */
package impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.personal.PersonalCenterPresenter;
import app.personal.PersonalCenterView;

/** A call for the signed-in user keeps it in RuntimeData; a failed call answers with an error toast. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest extends SettingTestBase {
    private User shown;
    private String toast;
    private boolean finished;

    private final PersonalCenterView view = new PersonalCenterView() {
        public void showUser(User user) { shown = user; }
        public void showToast(String message) { toast = message; }
        public void showProgress() { }
        public void showProgress(int messageResId, boolean cancelable, boolean dimBehind) { }
        public void requestDataFinish() { finished = true; }
    };

    private void load() {
        shown = null;
        toast = null;
        finished = false;
        new PersonalCenterPresenter(view).loadPersonalCenter();
        waitFor(() -> finished);
    }

    @Test
    public void keepsSignedInUserAndAnswersErrorWhenServerStopped() {
        load();
        assertEquals(1001, shown.getId());
        assertEquals("Ann", RuntimeData.getInstance().getUser().getNickname());

        server.stop();
        load();
        // With the server stopped, no user reaches showUser, so shown keeps the null set in load,
        // while some message reaches showToast.
        assertNull(shown);
        assertNotNull(toast);
    }
}
