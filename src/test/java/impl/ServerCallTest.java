package impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.personal.PersonalCenterPresenter;
import app.personal.PersonalCenterView;
import server.StubServer;

/** The personal centre's user fetch goes through ApiProvider to the server stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallTest {
    private StubServer server;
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

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putString("api_base_url", server.url()).putString("token", server.newSession(1001)).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void load() throws InterruptedException {
        shown = null;
        toast = null;
        finished = false;
        new PersonalCenterPresenter(view).loadPersonalCenter();
        for (int i = 0; i < 400 && !finished; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("no answer", true, finished);
    }

    @Test
    public void showsStoredUserAndErrorWhenServerStopped() throws Exception {
        load();
        assertEquals(1001, shown.getId());
        assertEquals("Ann", shown.getNickname());
        assertEquals("Ann", RuntimeData.getInstance().getUser().getNickname());

        server.user(1001).addProperty("nickname", "Anna");
        load();
        assertEquals("Anna", shown.getNickname());

        server.stop();
        load();
        assertNull(shown);
        assertNotNull(toast);
    }
}
