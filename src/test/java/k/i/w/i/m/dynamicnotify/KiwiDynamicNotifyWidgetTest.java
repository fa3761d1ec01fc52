/*
 * Adds a dynamic of my own (id 6, user 1001) to the server, then posts a like and a comment on it
 * from Cleo's (1003) and Ben's (1002) sessions. It opens the dynamic notices screen from the me
 * tab's menu. Rows are read as "name:content" strings: the first page shows three of them newest
 * first, and loading more adds Cleo's like as the fourth and last. It then replies to Cleo's
 * comment through the chat input and accosts Ben from the first row, checking the server's
 * comments and messages lists.
 */
package k.i.w.i.m.dynamicnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.assemble.activity.DynamicNotifyActivityRabbit;
import k.i.w.i.m.dynamiclist.R;
import k.i.w.i.main.MainActivity;

/** The likes and comments on my dynamic, newest first and paged, from the me tab: reply to a comment, accost. */
@RunWith(RobolectricTestRunner.class)
public class KiwiDynamicNotifyWidgetTest extends SettingTestBase {

    /**
     * Reads only the rows attached to the RecyclerView, in child order, joining each row's tv_name
     * and tv_content with a colon. A row not laid out is not in the result.
     */
    private static List<String> rows(KiwiDynamicNotifyWidget widget) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = widget.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + ":" + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        return rows;
    }

    @Test
    public void likesAndCommentsReplyAndAccost() throws Exception {
        JsonObject mine = JsonParser.parseString("{\"id\": 6, \"user_id\": 1001, \"content\": \"Hello all\", \"media\": [], \"type\": \"1\"}").getAsJsonObject();
        server.list("dynamics").add(mine);
        String cleo = server.newSession(1003);
        String ben = server.newSession(1002);
        // The four posts run oldest to newest: Cleo's like, Cleo's comment, Ben's like, Ben's
        // comment. Newest first, the first page is Ben:Great, Ben's like, Cleo:Lovely, and Cleo's
        // like is left for the next page.
        post("/app/fetchLike?targetId=6", cleo);
        post("/app/sendDynamicComment?dynamicId=6&content=Lovely", cleo);
        post("/app/fetchLike?targetId=6", ben);
        post("/app/sendDynamicComment?dynamicId=6&content=Great", ben);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        clickMenu(main, "Dynamic notices");
        // The menu click only starts an intent; the screen is built from that intent so the test
        // holds its widget.
        DynamicNotifyActivityRabbit screen = Robolectric.buildActivity(DynamicNotifyActivityRabbit.class, nextStarted()).setup().get();
        KiwiDynamicNotifyWidget widget = screen.dynamicNotifyWidget;
        waitFor(() -> rows(widget).equals(List.of("Ben:Great", "Ben:赞了你的动态", "Cleo:Lovely")));
        // Pulling with false loads the next page instead of refreshing, so the three rows grow to
        // four.
        pull(widget.findViewById(R.id.refreshLayout), false);
        waitFor(() -> rows(widget).size() == 4);
        assertEquals("Cleo:赞了你的动态", rows(widget).get(3));
        assertTrue(widget.presenter.getPageData().isLastPaged());

        // reply to Cleo's comment: empty is not sent, a reply is stored under my dynamic, to Cleo
        View cleoRow = widget.recyclerView.getChildAt(2);
        // Child 1 is Ben's like, which offers no reply; child 2, Cleo's comment, does.
        assertEquals(View.GONE, widget.recyclerView.getChildAt(1).findViewById(R.id.tv_reply).getVisibility());
        cleoRow.findViewById(R.id.tv_reply).performClick();
        assertEquals(View.VISIBLE, widget.chatInput.getVisibility());
        // The count is taken before sending so the check below proves the blank " " content stored
        // nothing and only "Thank you" was added.
        int comments = server.list("comments").size();
        widget.chatInput.setContent(" ");
        click(screen, R.id.tv_send);
        widget.chatInput.setContent("Thank you");
        click(screen, R.id.tv_send);
        // The input hides again once the reply is sent, which marks the round trip as done.
        waitFor(() -> widget.chatInput.getVisibility() == View.GONE);
        assertEquals(comments + 1, server.list("comments").size());
        JsonObject reply = server.list("comments").get(comments).getAsJsonObject();
        assertEquals("Thank you", reply.get("content").getAsString());
        assertEquals(6, reply.get("dynamic_id").getAsInt());
        assertEquals(1003, reply.get("target_user_id").getAsInt());
        // Fetching dynamic 6 with my own token shows the reply is stored under it.
        assertTrue(post("/app/fetchDynamicByIdName?blogId=6", token).contains("Thank you"));

        // accost Ben: a greeting in his chat
        widget.recyclerView.getChildAt(0).findViewById(R.id.tv_svga_container).performClick();
        // The scan holds the server's lock, the same lock the tests take when they change server
        // data. It looks for any message from 1001 to 1002.
        waitFor(() -> {
            synchronized (server) {
                for (JsonElement e : server.list("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("sender_id").getAsInt() == 1001 && m.get("receiver_id").getAsInt() == 1002) return true;
                }
                return false;
            }
        });
    }
}
