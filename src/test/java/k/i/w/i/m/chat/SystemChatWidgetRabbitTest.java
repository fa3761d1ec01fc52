/*
 * Drives the mailbox tab of MainActivity under a server session for user 1002, clicks the row
 * showing the system's latest message, then builds SystemChatActivityRabbit from the captured
 * start intent and checks its two messages in order. It also checks that opening the chat cleared
 * the unread count both in the local ChatListDM row and in the fake server's chat list. The helper
 * row finds a list row by its tv_content text, and content reads that text; row first advances the
 * main looper so pending rebinds have landed.
 */
package k.i.w.i.m.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.app.model.dao.bean.ChatListDM;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.SystemChatActivityRabbit;
import k.i.w.i.main.MainActivity;

/** The mailbox's system entry opens the system's messages to me, newest last, and reads its conversation. */
@RunWith(RobolectricTestRunner.class)
public class SystemChatWidgetRabbitTest extends SettingTestBase {

    @Test
    public void systemMessages() throws Exception {
        // The session token is stored before MainActivity is built, and the same stored token is
        // read again for the final server request.
        prefs().edit().putString("token", server.newSession(1002)).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mailbox);
        Fragment mailbox = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_MAILBOX);
        // getView is checked first because requireView throws while the fragment has no view yet,
        // and waitFor calls this lambda repeatedly from the start.
        waitFor(() -> mailbox.getView() != null && row(mailbox.requireView().findViewById(R.id.recyclerview), "Your profile photo passed review") != null);
        row(mailbox.requireView().findViewById(R.id.recyclerview), "Your profile photo passed review").performClick();

        // Robolectric records started activities without launching them, so the chat is built by
        // hand from the intent the click produced.
        SystemChatActivityRabbit chat = Robolectric.buildActivity(SystemChatActivityRabbit.class, nextStarted()).setup().get();
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // Exactly two children means both seeded system messages are bound; the order asserted
        // next puts the newest last.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Welcome! Say hello to someone new today", content(list.getChildAt(0)));
        assertEquals("Your profile photo passed review", content(list.getChildAt(1)));
        assertEquals(0, ChatListDM.findByUserId(1).getUnReadCount());   // read, here and on the server
        // The raw chat-list response must no longer carry an unread count of 1 for this session.
        assertFalse(post("/chat/getChatList", prefs().getString("token", "")).contains("\"unread_count\":1"));
    }

    /** The list's row of this content, after the list's deferred rebind (100 ms), or null. */
    private static View row(RecyclerView list, String content) {
        // The main looper is paused in Robolectric, so the clock is advanced 100 ms to run
        // anything posted for that window, such as the delayed rebind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A null list just yields null, so callers can poll before findViewById resolves.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (content.equals(content(list.getChildAt(i)))) return list.getChildAt(i);
        }
        return null;
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }
}
