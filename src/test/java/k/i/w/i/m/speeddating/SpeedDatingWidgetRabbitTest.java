package k.i.w.i.m.speeddating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import k.i.w.i.main.MainActivity;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentRabbit;

/** The home tab's speed dating menus open the waiting screen, which waits in background, closes, or shows the user paired with. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDatingWidgetRabbitTest extends SettingTestBase {

    private YuanFenTabFragmentRabbit home;

    /** Taps the home tab's top menu at index (confirming a switch of type) and opens the waiting screen that it starts. */
    private SpeedDatingActivityRabbit open(int index, String type, boolean confirm) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        home.topMenuRecycler.getChildAt(index).findViewById(k.i.w.i.R.id.rl_top_menu).performClick();
        if (confirm) ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return started(type);
    }

    /** The waiting screen that the menu started, opened. */
    private SpeedDatingActivityRabbit started(String type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        assertEquals(SpeedDatingActivityRabbit.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("param"));
        return Robolectric.buildActivity(SpeedDatingActivityRabbit.class, intent).setup().get();
    }

    private String menu(int index) {
        return ((TextView) home.topMenuRecycler.getChildAt(index).findViewById(k.i.w.i.R.id.tv_top_menu)).getText().toString();
    }

    private JsonObject match(int userId) {
        synchronized (server) {
            for (var e : server.list("matches")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == userId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void waitCloseAndPair() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof YuanFenTabFragmentRabbit) home = (YuanFenTabFragmentRabbit) f;
        }
        waitFor(() -> home.topMenuRecycler.getChildCount() > 1);

        // voice, without the microphone and camera: the tap asks for them, and once they are granted it goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        home.topMenuRecycler.getChildAt(1).findViewById(k.i.w.i.R.id.rl_top_menu).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        // the request is recorded; waiting in background leaves it and shows the waiting state at home
        SpeedDatingActivityRabbit audio = started("audio");
        waitFor(() -> audio.findViewById(R.id.tv_backend).getVisibility() == View.VISIBLE);
        assertEquals("audio", match(1001).get("type").getAsString());
        click(audio, R.id.tv_backend);
        assertTrue(audio.isFinishing());
        waitFor(() -> match(1001).has("backend") && "匹配中".equals(menu(1)));

        // video: after confirming the switch, its screen replaces the voice request; closing ends it and the waiting state
        SpeedDatingActivityRabbit video = open(0, "video", true);
        waitFor(() -> match(1001) != null && "video".equals(match(1001).get("type").getAsString()));
        click(video, R.id.view_top_left);
        waitFor(() -> match(1001) == null && "语音速配".equals(menu(1)) && "视频速配".equals(menu(0)));

        // a user waiting for the same type is paired with the requester and shown
        synchronized (server) {
            JsonObject waiting = new JsonObject();
            waiting.addProperty("user_id", 1003);
            waiting.addProperty("type", "video");
            server.list("matches").add(waiting);
        }
        SpeedDatingActivityRabbit paired = open(0, "video", false);
        waitFor(() -> match(1003).has("matched_id"));
        assertEquals(1001, match(1003).get("matched_id").getAsInt());
        waitFor(() -> "与Cleo匹配成功".equals(((TextView) paired.findViewById(R.id.tv_someone_calling)).getText().toString()));
        assertEquals(1, ((SpeedDatingWidgetRabbit) paired.findViewById(R.id.widget)).svgaView.dynamicImages.size());
    }
}
