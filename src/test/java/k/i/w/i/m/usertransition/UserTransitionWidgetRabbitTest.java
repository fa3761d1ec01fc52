package k.i.w.i.m.usertransition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.assemble.activity.UserTransitionActivityRabbit;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentRabbit;
import k.i.w.i.main.MainActivity;

/** A home list's row opens its users as full-screen cards; a video card plays; swipe, the next page, follow, chat, the avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserTransitionWidgetRabbitTest extends SettingTestBase {

    /** The page showing. */
    private static View page(UserTransitionWidgetRabbit widget) {
        for (int i = 0; i < widget.recyclerView.getChildCount(); i++) {
            View child = widget.recyclerView.getChildAt(i);
            if (((BaseViewHolder) child.getTag()).getAdapterPosition() == widget.viewPager.getCurrentItem()) return child;
        }
        throw new AssertionError("no page");
    }

    private static String name(UserTransitionWidgetRabbit widget) {
        return ((TextView) page(widget).findViewById(R.id.tv_nickname)).getText().toString();
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    @Test
    public void swipeFollowChatProfile() throws Exception {
        // eleven users in the recommend list: a first page of ten, then one more; the second, Cleo, is followed (the seed)
        addUsers(1010, 1019);
        // the second user's card is a video (the player plays any source for a minute), the others are images
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        synchronized (server) {
            server.user(1003).addProperty("videoCover", true);
            server.user(1003).addProperty("cover_url", server.url() + "/media/cleo.mp4");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        YuanFenTabFragmentRabbit tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof YuanFenTabFragmentRabbit) tab = (YuanFenTabFragmentRabbit) f;
        }
        YuanFenTabFragmentRabbit home = tab;
        waitFor(() -> home.recommendFragment != null && home.recommendFragment.adapter != null
                && home.recommendFragment.adapter.getItemCount() == 10 && home.recommendFragment.recyclerView.getChildCount() > 1);
        View row = home.recommendFragment.recyclerView.getChildAt(1);
        String second = ((TextView) row.findViewById(k.i.w.i.R.id.tv_home_user_name)).getText().toString();
        tap(row);
        Intent cards = nextStarted();
        assertEquals(UserTransitionActivityRabbit.class.getName(), cards.getComponent().getClassName());

        ActivityController<UserTransitionActivityRabbit> controller = Robolectric.buildActivity(UserTransitionActivityRabbit.class, cards).setup();
        UserTransitionWidgetRabbit widget = controller.get().findViewById(R.id.widget);
        waitFor(() -> widget.recyclerView.getChildCount() > 0);
        assertEquals(second, name(widget));
        assertTrue(widget.videoView.isPlaying());
        assertEquals(View.GONE, page(widget).findViewById(R.id.iv_follow).getVisibility());

        // swiping on to the sixth user asks for the server's next page; the card and a follow tapped meanwhile stay that user's
        widget.selectPage(widget.viewPager.getCurrentItem() + 4);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = widget.presenter.getUsers().get(5).getNickname();
        int userId = widget.presenter.getUsers().get(5).getId();
        waitFor(() -> name(widget).equals(shown));
        tap(page(widget).findViewById(R.id.iv_follow));
        waitFor(() -> pairs("follows", 1001, userId) == 1 && widget.presenter.getUsers().size() == 11);
        settle();
        assertEquals(shown, name(widget));
        assertEquals(View.GONE, page(widget).findViewById(R.id.iv_follow).getVisibility());
        // back from the background on this image card, the second user's video stays stopped
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(widget.videoView.isPlaying());

        tap(page(widget).findViewById(R.id.iv_chat));
        assertEquals("k.i.w.i.m.assemble.activity.ChatActivityRabbit", nextStarted().getComponent().getClassName());
        tap(page(widget).findViewById(R.id.iv_avatar));
        Intent detail = nextStarted();
        assertEquals("k.i.w.i.m.assemble.activity.UserDetailActivityRabbit", detail.getComponent().getClassName());
        assertEquals(String.valueOf(userId), detail.getStringExtra("param"));
    }
}
