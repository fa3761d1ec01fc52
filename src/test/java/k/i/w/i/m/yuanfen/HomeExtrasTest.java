package k.i.w.i.m.yuanfen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.User;
import com.yicheng.kiwi.dialog.BirthdayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.net.api.ApiProvider;

/** J09: the filter reloads the list with the choice; birthday, throw-ball match and cancel, the profile prompt, the task entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest extends YuanFenTabFragmentRabbitTest {

    @Test
    public void filterBirthdayThrowBallGuides() {
        synchronized (server) {
            server.user(1003).addProperty("real_person_status", 1);
        }
        // the signed-in user, as the app loads it
        ApiProvider.getWishApi().fetchUserByPair("", "personal_center", new RequestDataCallback<User>() { });
        waitFor(() -> RuntimeData.getInstance().getUser() != null);
        YuanFenTabFragmentRabbit tab = home();
        waitFor(() -> tab.recommendFragment != null && names(tab.recommendFragment).equals(List.of("Cleo", "Ben"))
                && tab.tabAdapter != null && tab.presenter.getClientConfig() != null);

        tap(tab.getView().findViewById(R.id.iv_filtrate));
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        filter.getListView().performItemClick(null, 1, 1);
        waitFor(() -> names(tab.recommendFragment).equals(List.of("Cleo")));
        assertEquals("real_person", prefs().getString("filtrate", ""));

        tap(tab.getView().findViewById(R.id.iv_cake));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BirthdayDialog);

        // the rules first, then the match; a third tap asks to end it
        tap(tab.getView().findViewById(R.id.iv_enter_throw_ball));
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(tab.getView().findViewById(R.id.iv_enter_throw_ball));
        waitFor(() -> server.list("matches").size() == 1 && "匹配中".equals(texts(tab.topMenuRecycler, R.id.tv_top_menu).get(2)));
        tap(tab.getView().findViewById(R.id.iv_enter_throw_ball));
        button(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.list("matches").size() == 0 && "扔球".equals(texts(tab.topMenuRecycler, R.id.tv_top_menu).get(2)));

        assertEquals(View.VISIBLE, tab.guideLinesLayout.getVisibility());
        tap(tab.perfectText);
        waitFor(() -> server.list("events").size() == 1);
        assertEquals("close_guide_complete_profile", server.list("events").get(0).getAsJsonObject().get("event").getAsString());
        assertTrue(nextStarted().getDataString().endsWith("/m/tasks"));

        tap(tab.redpacketIcon);
        assertTrue(nextStarted().getDataString().endsWith("/m/tasks?refresh=1"));
    }

    private static View button(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }
}
