package k.i.w.i.m.dynamiclist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.player.ikj.IjkVideoView;
import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import k.i.w.i.main.MainActivity;

/** The dynamics feed: its tabs, seed posts by page, pull to refresh, like, and follow / blacklist from the item menu; the header. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // the feed's first rows, the video's among them, all on screen
public class DynamicFragmentRabbitTest extends SettingTestBase {

    /** The row of the post at this data index (the header is adapter position 0). */
    private static View row(RecyclerView list, int index) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index + 1);
        return holder == null ? null : holder.itemView;
    }

    /** Whether the feed's player sits in the row of the post at this data index, after the autoplay's moment. */
    private static boolean plays(RecyclerView list, int index) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return row(list, index) != null && ((ViewGroup) row(list, index).findViewById(R.id.prepare_view)).getChildAt(0) instanceof IjkVideoView;
    }

    @Test
    public void feedPagesLikeFollowAndBlacklist() throws Exception {
        // the third seed post carries a video (the player plays any source for a second)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        JsonObject third = server.list("dynamics").get(2).getAsJsonObject();
        third.getAsJsonArray("media").add(server.url() + "/media/sunset.mp4");
        third.addProperty("type", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_DYNAMIC);
        waitFor(() -> feed(main) != null && feed(main).presenter.getDataCount() == 3);
        DynamicFragmentRabbit feed = feed(main);
        assertEquals("Weekend hike", feed.presenter.getDynamic(0).getContent());
        assertTrue(!feed.presenter.getPageInfo().isLastPaged());
        // the server's tabs: the follow tab lists only the authors I follow (Cleo's two posts)
        DynamicTabFragmentRabbit tabs = (DynamicTabFragmentRabbit) feed.getParentFragment();
        assertEquals("关注", tabs.pagerAdapter.getPageTitle(1));
        tabs.viewPager.setCurrentItem(1);
        DynamicFragmentRabbit follow = (DynamicFragmentRabbit) tabs.pagerAdapter.getItem(1);
        waitFor(() -> follow.presenter.getDataCount() == 2 && follow.presenter.getDynamic(1).getUser().getId() == 1003);
        tabs.viewPager.setCurrentItem(0);
        settle();
        // the header's love stories and topic strip
        waitFor(() -> feed.presenter.getTopics().size() == 3 && "爱情故事".equals(feed.presenter.getLoveStoryList().getTitle()));

        // load more brings the last two seed posts; pull to refresh starts again at the first page
        pull(feed.refreshLayout, false);
        waitFor(() -> feed.presenter.getDataCount() == 5);
        assertTrue(feed.presenter.getPageInfo().isLastPaged());
        assertTrue(feed.presenter.getDynamic(2).isVideo());
        pull(feed.refreshLayout, true);
        waitFor(() -> feed.presenter.getDataCount() == 3);

        // the video post on screen plays in its row
        RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        // the feed's autoplay runs a moment after the rows are laid out
        waitFor(() -> plays(list, 2));

        // like the newest post (liked once already in the seed): the server's count and the row show 2
        waitFor(() -> row(list, 0) != null);
        row(list, 0).findViewById(R.id.iv_like).performClick();
        waitFor(() -> "2".equals(feed.presenter.getDynamic(0).getLike_num()));
        assertEquals(1, pairs("likes", 1001, 5));
        waitFor(() -> row(list, 0) != null && "2".equals(((TextView) row(list, 0).findViewById(R.id.tv_like)).getText().toString()));

        // item menu: follow the author (Ben, 1002), then blacklist him: his posts leave the feed
        row(list, 0).findViewById(R.id.iv_more).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(0);
        waitFor(() -> feed.presenter.getDynamic(0).getUser().isFollowing());
        assertTrue(feed.presenter.getDynamic(2).getUser().isFollowing());   // his other post on screen too
        assertEquals(1, pairs("follows", 1001, 1002));

        row(list, 0).findViewById(R.id.iv_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(() -> pairs("blacklist", 1001, 1002) == 1);
        pull(feed.refreshLayout, true);
        waitFor(() -> feed.presenter.getDataCount() == 2);
        assertEquals(1003, feed.presenter.getDynamic(0).getUser().getId());
    }

    @Test
    public void idleScrollKeepsThePlayingVideo() throws Exception {
        // the first and the third post carry a video; the first plays, and an idle scroll leaves it playing
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (int i : new int[] {2, 4}) {
            JsonObject post = server.list("dynamics").get(i).getAsJsonObject();
            post.getAsJsonArray("media").add(server.url() + "/media/sunset.mp4");
            post.addProperty("type", "2");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_DYNAMIC);
        waitFor(() -> feed(main) != null && feed(main).presenter.getDataCount() == 3);
        RecyclerView list = feed(main).getView().findViewById(R.id.recyclerview);
        waitFor(() -> plays(list, 0));
        feed(main).onScrollIdle();
        assertTrue(plays(list, 0));
    }

    /** The feed of the dynamics tab's first tab, once it is there. */
    public static DynamicFragmentRabbit feed(MainActivity main) {
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + MainActivity.TAB_DYNAMIC);
        return tabs == null || tabs.getChildFragmentManager().getFragments().isEmpty() ? null
                : (DynamicFragmentRabbit) tabs.getChildFragmentManager().getFragments().get(0);
    }
}
