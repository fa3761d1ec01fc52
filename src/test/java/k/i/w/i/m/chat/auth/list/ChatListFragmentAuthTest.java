/*
 * Runs the auth flavour of the mailbox tab against the fake server as user 1001 and checks the
 * sequence open, read, delete and refresh on one RecyclerView. Opening Ben's row starts
 * ChatActivityRabbitAuth, which the test runs through a full lifecycle; the server's unread count
 * then drops to 0 and the badge hides after MainActivity resumes. A long-press and the dialog's
 * positive button delete the row and its server record. Two new server records plus a
 * pull-to-refresh then bring back three rows in time order. The helper unread reads the server's
 * state and shows compares the visible nicknames.
 */
package k.i.w.i.m.chat.auth.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.R;
import k.i.w.i.m.assemble.auth.ChatActivityRabbitAuth;
import k.i.w.i.main.MainActivity;

/** The mailbox tab lists the server's conversations, each under its name; open one (read on return and on the server), delete one, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentAuthTest extends SettingTestBase {

    @Test
    public void listOpenDeleteRefresh() {
        // The flavour must be set before MainActivity is built so the auth mailbox and chat
        // screens are used.
        prefs().edit().putString("flavour", "auth").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        click(activity, R.id.tv_tab_mailbox);
        Fragment mailbox = activity.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_MAILBOX);
        waitFor(() -> mailbox.requireView().findViewById(R.id.recyclerview) != null);
        RecyclerView list = mailbox.requireView().findViewById(R.id.recyclerview);
        waitFor(() -> shows(list, "Ben", "Cleo"));
        assertFitsUnderStatusBar(mailbox.requireView().findViewById(R.id.rl_title));

        // Before opening, Ben's row shows an unread badge.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_unread_count).getVisibility());
        list.getChildAt(0).performClick();
        Intent started = null;
        // The click may start more than one intent, so all queued intents are drained and the last
        // one is kept as the chat.
        for (Intent intent; (intent = nextStarted()) != null; ) {
            started = intent;
        }
        assertEquals(ChatActivityRabbitAuth.class.getName(), started.getComponent().getClassName());
        // Only the chat's own lifecycle, from setup to destroy, marks the conversation read, which
        // stands in for going back.
        Robolectric.buildActivity(ChatActivityRabbitAuth.class, started).setup().pause().stop().destroy();   // Ben's chat read, then back
        waitFor(() -> unread(1002) == 0);
        // Pausing and resuming MainActivity is what makes the mailbox reload the list and drop the
        // hidden badge.
        main.pause().resume();
        waitFor(() -> shows(list, "Ben", "Cleo") && list.getChildAt(0).findViewById(R.id.tv_unread_count).getVisibility() == View.GONE);

        list.getChildAt(0).performLongClick();
        // Idling lets the long-press's dialog finish showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(list, "Cleo"));
        // unread returns -1 when no record matches, so the server record itself is gone, not just
        // zeroed.
        assertEquals(-1, unread(1002));   // no conversation left

        // Each new record's time is 1766000000 plus its user id, so Ben gets 1766001002 and the
        // system gets 1766000001, which is why Ben is listed above the system row.
        for (int user : new int[]{1002, 1}) {   // 1: the system's conversation, which has no user
            JsonObject fresh = new JsonObject();
            fresh.addProperty("owner_id", 1001);
            fresh.addProperty("user_id", user);
            fresh.addProperty("content", "Are you there?");
            fresh.addProperty("time", 1766000000L + user);
            fresh.addProperty("unread_count", 1);
            // Server records are touched only while holding the server's lock, as unread also
            // does.
            synchronized (server) {
                server.list("chats").add(fresh);
            }
        }
        // Passing true starts the refresh the same way a user's pull does.
        pull(mailbox.requireView().findViewById(R.id.refreshLayout), true);
        waitFor(() -> shows(list, "Ben", "系统消息", "Cleo"));
    }

    /** The unread count of Ann's conversation with user on the server, -1 without one. */
    private int unread(int user) {
        synchronized (server) {
            for (JsonElement e : server.list("chats")) {
                JsonObject c = e.getAsJsonObject();
                // The first record with owner 1001 and this user wins; the other fields are not
                // checked.
                if (c.get("owner_id").getAsInt() == 1001 && c.get("user_id").getAsInt() == user) return c.get("unread_count").getAsInt();
            }
        }
        return -1;
    }

    /** True when the list shows these names, after its deferred rebind (100 ms). */
    private static boolean shows(RecyclerView list, String... expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_nickname)).getText().toString());
        }
        // List.equals demands the same names, in the same order and the same count, so extra or
        // reordered rows fail.
        return names.equals(List.of(expected));
    }
}
