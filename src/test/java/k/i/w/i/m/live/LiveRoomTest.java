/*
 * Opens live-room screens through the app router's urls for seed room 5001 and changes the room's
 * manager and muted lists from their rows. Each operation asks in a dialog: cancelling keeps both
 * the server record and the row, while confirming removes both, and the muted screen then shows a
 * toast. A second test puts two users in each list and confirms two dialogs back to back,
 * expecting both rows gone. The last test opens the voice room, checks its name and owner lines,
 * and shares to the timeline without WeChat.
 */
package k.i.w.i.m.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.RuntimeData;
import com.app.router.AppRouter;
import com.module.voiceroom.VoiceRoomActivity;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import k.i.w.i.R;

/** A live room's managers and muted users, and the voice room's share card (seed: room 5001 of Ann). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends SettingTestBase {

    private <T extends Activity> T open(String url, Class<T> screen) {
        RuntimeData.getInstance().setCurrentActivity(null);   // not an earlier test's screen
        AppRouter.getInstance().openUrl(url);
        // openUrl only starts an intent; the activity is built from it through nextStarted() so
        // the test holds the real instance.
        return Robolectric.buildActivity(screen, nextStarted()).setup().get();
    }

    /** Clicks the first row's operation, then the confirm dialog's button. */
    private static void operate(RecyclerView list, int button) {
        // The main looper is advanced 600 ms before the click; the two-confirm test pauses the
        // same way before each of its clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        list.getChildAt(0).findViewById(R.id.atv_operation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private int stored(String list) {
        // Counts the entries of the named array on the server's first room, the room both list
        // screens open.
        return server.list("rooms").get(0).getAsJsonObject().getAsJsonArray(list).size();
    }

    @Test
    public void revokeManagerAndUnmuteAfterConfirm() {
        UserManageActivity managers = open("url://m/live/managers?room_id=5001", UserManageActivity.class);
        RecyclerView list = managers.findViewById(R.id.recyclerview);
        // The seed has Ben as the room's only manager, so one row with the revoke label.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Ben", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("撤销", ((TextView) list.getChildAt(0).findViewById(R.id.atv_operation)).getText().toString());

        // cancelling the confirm changes nothing
        operate(list, DialogInterface.BUTTON_NEGATIVE);
        // After cancel, the same dialog is still the latest, so its negative label can be checked.
        assertEquals("再想想", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // A full second passes before the counts are read, so a request sent despite the cancel
        // would have shown in them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, managers.presenter.getUserCount());
        assertEquals(1, stored("managers"));

        // Confirming sends the revoke. The presenter drops to 0 users, the server's managers array
        // empties, and tv_empty shows.
        operate(list, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> managers.presenter.getUserCount() == 0);
        assertEquals(0, stored("managers"));
        assertEquals(View.VISIBLE, managers.findViewById(R.id.tv_empty).getVisibility());

        UserManageActivity banned = open("url://m/live/banned?room_id=5001", UserManageActivity.class);
        RecyclerView mutedList = banned.findViewById(R.id.recyclerview);
        waitFor(() -> mutedList.getChildCount() == 1);
        assertEquals("Cleo", ((TextView) mutedList.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        operate(mutedList, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> banned.presenter.getUserCount() == 0);
        assertEquals(0, stored("banned"));
        // Only the muted list's confirm is checked for this toast.
        assertEquals("已恢复发言", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoQuickConfirmsTakeOffTheirOwnRows() throws Exception {
        // Under the server's lock, Cleo (1003) joins the managers and Ben (1002) the muted users.
        // With the seeded entry, each list then has two rows.
        synchronized (server) {
            server.list("rooms").get(0).getAsJsonObject().getAsJsonArray("managers").add(1003);
            server.list("rooms").get(0).getAsJsonObject().getAsJsonArray("banned").add(1002);
        }
        for (String type : new String[]{"managers", "banned"}) {
            UserManageActivity screen = open("url://m/live/" + type + "?room_id=5001", UserManageActivity.class);
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            waitFor(() -> list.getChildCount() == 2);
            // Both dialogs are opened and kept before either is confirmed, so the second confirm's
            // request leaves while the first's reply is still pending.
            AlertDialog[] confirms = new AlertDialog[2];
            for (int i = 0; i < 2; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                list.getChildAt(i).findViewById(R.id.atv_operation).performClick();
                confirms[i] = (AlertDialog) ShadowDialog.getLatestDialog();
            }
            // the second confirm goes out before the first one's reply
            confirms[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            confirms[1].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> stored(type) == 0);
            // Settling lets the screen handle both replies before the count is read. Zero means
            // neither reply put back the other's row.
            settle();
            assertEquals(0, screen.presenter.getUserCount());
        }
    }

    @Test
    public void shareVoiceRoomCardReachesWeChat() {
        VoiceRoomActivity room = open("url://m/voice_room?room_id=5001", VoiceRoomActivity.class);
        // The room name appears only after the room loads, so the owner line is checked after this
        // wait.
        waitFor(() -> "Ann's room".equals(text(room, R.id.tv_room_name)));
        assertEquals("房主 Ann · 房间号 5001", text(room, R.id.tv_room_owner));
        click(room, R.id.tv_share_timeline);
        // With no WeChat installed, sharing ends in a toast; its tail and its head are checked
        // separately.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("was not shared to moments"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("WeChat is not available"));
    }
}
