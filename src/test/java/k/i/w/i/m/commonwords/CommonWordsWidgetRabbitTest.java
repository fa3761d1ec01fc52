/*
 * Checks the common-phrase flow reached from a chat. It opens Ben's chat from the mailbox and
 * opens the phrase list, which ends with a default phrase. In the add screen an empty phrase is
 * refused with a toast, and a typed one is saved and closes the screen. After the list resumes,
 * the new phrase is last in the list and last among the quick replies of a freshly built chat. The
 * helpers last, text and chatWithBen read list rows and capture the start intent; each advances
 * the main looper before reading.
 */
package k.i.w.i.m.commonwords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.ChatActivityRabbit;
import k.i.w.i.m.assemble.activity.CommonWordsAddActivityRabbit;
import k.i.w.i.m.assemble.activity.CommondWordsActivityRabbit;
import k.i.w.i.main.MainActivity;

/** The chat's common phrases: an empty one is refused; a new one is stored, listed and offered as a quick reply. */
@RunWith(RobolectricTestRunner.class)
public class CommonWordsWidgetRabbitTest extends SettingTestBase {

    @Test
    public void addPhraseFromChat() {
        // The intent is kept so a second chat can be built from it at the end.
        Intent chatIntent = chatWithBen();
        Activity chat = Robolectric.buildActivity(ChatActivityRabbit.class, chatIntent).setup().get();
        click(chat, R.id.tv_common_words);
        ActivityController<CommondWordsActivityRabbit> words = Robolectric.buildActivity(CommondWordsActivityRabbit.class, nextStarted()).setup();
        RecyclerView list = words.get().findViewById(R.id.recyclerview);
        // The seeded list already ends with this default phrase before anything is added.
        waitFor(() -> last(list).equals("Nice to meet you"));

        click(words.get(), R.id.view_top_right);
        // Waits until the add screen's start is queued before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CommonWordsAddActivityRabbit add = Robolectric.buildActivity(CommonWordsAddActivityRabbit.class, nextStarted()).setup().get();
        click(add, R.id.view_top_right);
        // Saving with an empty field shows this toast and leaves the screen open.
        assertEquals("常用语不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("See you at eight");
        click(add, R.id.view_top_right);
        // Finishing the add screen is the sign that the phrase was accepted.
        waitFor(add::isFinishing);

        // Resuming the phrase list makes it reload, which puts the new phrase at the end.
        words.pause().resume();
        waitFor(() -> last(list).equals("See you at eight"));
        // A new chat instance is needed because the first one loaded its quick replies before the
        // phrase existed.
        Activity again = Robolectric.buildActivity(ChatActivityRabbit.class, chatIntent).setup().get();
        waitFor(() -> last(again.findViewById(R.id.quick_replies_recyclerview)).equals("See you at eight"));
    }

    /** The chat that the mailbox's first conversation (Ben) opens. */
    private Intent chatWithBen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mailbox);
        Fragment mailbox = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_MAILBOX);
        waitFor(() -> mailbox.getView() != null && "Ben".equals(text(mailbox.requireView().findViewById(R.id.recyclerview), R.id.tv_nickname)));
        ((RecyclerView) mailbox.requireView().findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        // Every queued start is drained and the last is kept, since the row click may start more
        // than one intent.
        Intent started = null;
        for (Intent intent; (intent = nextStarted()) != null; ) {
            started = intent;
        }
        return started;
    }

    /** The text of the list's last item, once it is laid out ("" for none). */
    private static String last(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With no adapter or no items the result is "", so a waitFor on a phrase keeps polling
        // instead of failing.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return "";
        // Only laid-out rows exist as children, so the list is scrolled to its end and the looper
        // idled to run that layout before the last child is read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Each row here is itself a TextView, unlike the mailbox rows that are searched by id.
        return String.valueOf(((TextView) list.getChildAt(list.getChildCount() - 1)).getText());
    }

    /** The text of view id in the list's first row, after the list's deferred rebind (100 ms). */
    private static String text(RecyclerView list, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // An absent or empty list gives "", which never equals "Ben", so the caller keeps waiting.
        return list == null || list.getChildCount() == 0 ? "" : String.valueOf(((TextView) list.getChildAt(0).findViewById(id)).getText());
    }
}
