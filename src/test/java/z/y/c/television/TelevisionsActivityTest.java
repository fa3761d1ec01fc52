/*
 * Opens the TV wall before each test with RuntimeData's user cleared, so the screen must load the
 * session's user itself. The tests then work on its pages: fragment 0 holds the headlines and the
 * hot list, and fragment 1 holds my wall. The first test checks the first page of five rows, and
 * that the next page follows the last row shown while a pull starts over. The second saves a card,
 * then shares it as a post whose image was uploaded to the test server and can be read back from
 * its URL.
 */
package z.y.c.television;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.headlines.TelevisionHeadlinesAdapter;

import com.app.model.RuntimeData;
import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.Base64;

import z.y.c.television.fuck.TelevisionsActivity;
import z.y.c.televisions.R;

/** The TV wall with the server's headlines and lists, and a card of my wall saved and shared. */
@RunWith(RobolectricTestRunner.class)
public class TelevisionsActivityTest extends SettingTestBase {
    /**
     * Set again in openWall before every test, so each test starts on a newly built wall.
     */
    private TelevisionsActivity activity;

    @Before
    public void openWall() {
        RuntimeData.getInstance().setUser(null);   // a fresh start: the session's user is not in memory yet
        activity = Robolectric.buildActivity(TelevisionsActivity.class).setup().get();
    }

    @Test
    public void showsHeadlinesAndHotListAndLoadsNextPage() {
        // The first fragment the manager holds is taken as the hot page.
        Fragment hot = activity.getSupportFragmentManager().getFragments().get(0);
        View root = hot.requireView();
        RecyclerView top = root.findViewById(R.id.rv_top);
        TelevisionHeadlinesAdapter adapter = (TelevisionHeadlinesAdapter) ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter();

        // Three top entries and a first page of five rows.
        waitFor(() -> top.getAdapter().getItemCount() == 3 && adapter.getItemCount() == 5);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_top_container).getVisibility());
        assertTrue(((TextView) root.findViewById(R.id.tv_lock_time)).getText().toString().startsWith("锁屏中"));
        // Rows come newest first: the first page holds ids 3112 down to 3108.
        assertEquals(3112, adapter.getItem(0).getId());
        assertEquals("Ben 送给 Cleo 火箭", adapter.getItem(0).getTitle());

        // a newer row comes meanwhile: the next page still follows the last row shown, a pull brings the newer one
        JsonObject newer = server.list("televisions").get(11).getAsJsonObject().deepCopy();
        // The copy gets id 3113, above the shown first row's 3112, so it counts as the newest row.
        newer.addProperty("id", 3113);
        // This follows the same lock on the server that the other writes to its lists use.
        synchronized (server) {
            server.list("televisions").add(newer);
        }
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // false asks for the next page, and true refreshes.
        pull(refresh, false);
        waitFor(() -> adapter.getItemCount() == 10);
        // Row 5 is 3107, the id after 3108, the last row shown, so the new 3113 did not shift the
        // page.
        assertEquals(3107, adapter.getItem(5).getId());
        pull(refresh, true);
        // The refresh starts over with five rows, and 3113 is now first.
        waitFor(() -> adapter.getItemCount() == 5 && adapter.getItem(0).getId() == 3113);
    }

    @Test
    public void savesAndSharesACardOfMyWall() throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second fragment is taken as my wall.
        RecyclerView mine = activity.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.recyclerview);
        waitFor(() -> mine.getAdapter().getItemCount() == 5);
        // The main looper runs 100 ms on, so tasks posted after the list filled run before its
        // rows are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        mine.getChildAt(0).findViewById(R.id.tv_save).performClick();
        // tv_confirm in the dialog confirms the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        mine.getChildAt(0).findViewById(R.id.tv_share).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_message)).setText("看我上电视了");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The share waits for its toast, which comes only after the server answers.
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new post is the last entry in dynamics.
        JsonObject post = server.list("dynamics").get(server.list("dynamics").size() - 1).getAsJsonObject();
        assertEquals("看我上电视了", post.get("content").getAsString());
        String media = post.get("media").getAsJsonArray().get(0).getAsString();
        assertTrue(media.startsWith(server.url() + "/uploads/1/"));
        // the post's image is served at its URL
        String uploaded = server.list("uploads").get(0).getAsJsonObject().get("data").getAsString();
        // The server keeps the upload in base64, and the decoded bytes must equal what its media
        // URL serves.
        assertArrayEquals(Base64.getDecoder().decode(uploaded), new URL(media).openStream().readAllBytes());
    }
}
