package k.i.w.i.m.nearby;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;


import k.i.w.i.m.yuanfen.YuanFenTabFragmentRabbit;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentRabbitTest;

/** J08: in the nearby tab a greeting is stored and shown, a voice intro plays, a row opens the user's detail. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest extends YuanFenTabFragmentRabbitTest {

    @Test
    public void greetPlayOpen() {
        // the device's player knows any clip (Robolectric's player plays none)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        YuanFenTabFragmentRabbit tab = home();
        waitFor(() -> tab.slidingTabLayout.getTabCount() == 4);
        tab.viewPager.setCurrentItem(1, false);
        waitFor(() -> texts(tab.nearbyFragment.recyclerView, R.id.tv_nickname).size() == 2);
        NearbyFragment nearby = tab.nearbyFragment;

        tap(nearby.recyclerView.getChildAt(0).findViewById(R.id.rl_accost));
        waitFor(() -> nearby.recyclerView.getChildAt(0).findViewById(R.id.iv_svga_container).isSelected());
        JsonObject greet = server.list("greets").get(0).getAsJsonObject();
        assertEquals(1001, greet.get("user_id").getAsInt());
        assertEquals(1003, greet.get("target_id").getAsInt());

        tap(nearby.recyclerView.getChildAt(0).findViewById(R.id.tv_audio_container));
        waitFor(() -> nearby.nearbyAdapter.isAudioPlaying());

        tap(nearby.recyclerView.getChildAt(1));
        Intent detail = nextStarted();
        assertEquals("k.i.w.i.m.assemble.activity.UserDetailActivityRabbit", detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("param"));
    }
}
