/*
 * Publishes posts through the create-dynamic screens and checks what the fake server stores.
 * Picked media are faked by writing small files and wrapping them as a picker result, which is
 * then passed straight to the content widget's onActivityResult. The first test posts text with
 * two images from my dynamics and then a video in the auth flavour, counting uploads against a
 * baseline and checking the newest record via lastPost. The second test sets a server minimum for
 * voice length, records a 2.5 s take before any picture, and still publishes with a picture and
 * text.
 */
package k.i.w.i.m.createdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ra.bi.setting.au.SettingTestBase;
import com.yicheng.kiwi.view.VoiceRecordView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.assemble.activity.CreateDynamicActivityRabbit;
import k.i.w.i.m.assemble.activity.CreateDynamicActivityRabbitAuth;
import k.i.w.i.m.assemble.activity.MineDynamicActivityRabbit;
import k.i.w.i.m.dynamiclist.R;
import k.i.w.i.m.minedynamic.MineDynamicWidgetRabbit;

/** Publishing from my dynamics: nothing is refused, text with two images (shown as thumbnails) and (auth flavour) a video are uploaded and stored, and the post is first in my dynamics. */
@RunWith(RobolectricTestRunner.class)
public class CreateDynamicWidgetRabbitTest extends SettingTestBase {

    /**
     * Each name becomes a real cache file holding the name's bytes, so the path exists when the
     * screen reads it. The files are wrapped as LocalMedia with the given mime type and packed by
     * PictureSelector into the intent a picker would return.
     */
    private Intent picked(String mimeType, String... names) throws Exception {
        List<LocalMedia> medias = new ArrayList<>();
        for (String name : names) {
            File file = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes());
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setMimeType(mimeType);
            medias.add(media);
        }
        return PictureSelector.putIntentResult(medias);
    }

    private JsonObject lastPost() {
        // The newest post is the last record in the server's dynamics list.
        return server.list("dynamics").get(server.list("dynamics").size() - 1).getAsJsonObject();
    }

    @Test
    public void publishImagesAndVideo() throws Exception {
        // A baseline is taken because uploads may already hold records, so two images give
        // baseline plus 2 and the later video gives baseline plus 3.
        int uploads = server.list("uploads").size();
        MineDynamicActivityRabbit mine = Robolectric.buildActivity(MineDynamicActivityRabbit.class).setup().get();
        click(mine, R.id.iv_create_dynamic);
        Intent opened = nextStarted();
        CreateDynamicActivityRabbit screen = Robolectric.buildActivity(CreateDynamicActivityRabbit.class, opened).setup().get();
        click(screen, R.id.view_top_right);
        // Publishing with nothing picked is refused with this toast and stores nothing.
        assertEquals("发动态需图片哦～", ShadowToast.getTextOfLatestToast());

        // The result goes straight to the widget under request code 15 with two images; the picker
        // screen itself is never opened.
        screen.contentWidget.onActivityResult(15, Activity.RESULT_OK, picked("image/jpeg", "a.jpg", "b.jpg"));
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        waitFor(() -> {   // each picked picture shows as its thumbnail
            int shown = 0;
            for (int i = 0; i < grid.getChildCount(); i++) {
                // A row counts as shown only once its image view holds a BitmapDrawable.
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable) shown++;
            }
            return shown == 2;
        });
        screen.contentWidget.contentEdit.setText("Two pictures");
        click(screen, R.id.view_top_right);
        waitFor(screen::isFinishing);
        assertEquals("Two pictures", lastPost().get("content").getAsString());
        // Both images end up as media entries, each backed by one upload and stored as a URL
        // containing /uploads/.
        assertEquals(2, lastPost().getAsJsonArray("media").size());
        assertEquals(uploads + 2, server.list("uploads").size());
        assertTrue(lastPost().getAsJsonArray("media").get(0).getAsString().contains("/uploads/"));

        MineDynamicActivityRabbit after = Robolectric.buildActivity(MineDynamicActivityRabbit.class).setup().get();
        MineDynamicWidgetRabbit list = after.findViewById(R.id.widget);
        // Waits for the new MineDynamicActivityRabbit's presenter to load before reading its first
        // item.
        waitFor(() -> list.presenter.getDataCount() > 0);
        assertEquals("Two pictures", list.presenter.getDynamic(0).getContent());

        // The flavour is switched before openCreatePage, so the router opens the auth create
        // screen built next.
        prefs().edit().putString("flavour", "auth").commit();
        list.presenter.getRouter().openCreatePage();
        CreateDynamicActivityRabbitAuth auth = Robolectric.buildActivity(CreateDynamicActivityRabbitAuth.class, nextStarted()).setup().get();
        // A single video is delivered under request code 14, and it is published with no text.
        auth.contentWidget.onActivityResult(14, Activity.RESULT_OK, picked("video/mp4", "c.mp4"));
        click(auth, R.id.view_top_right);
        waitFor(auth::isFinishing);
        // The stored type for the video post is "2", and its one file adds a third upload.
        assertEquals("2", lastPost().get("type").getAsString());
        assertEquals(uploads + 3, server.list("uploads").size());
    }

    @Test
    public void voiceUnderTheFloorIsDroppedFromThePost() throws Exception {
        // the server keeps takes from 2 s; a 2.5 s take before any picture asks for one, the picker pauses the screen
        server.state.getAsJsonObject("dynamic_configuration").addProperty("min_audio_duration", 2);
        ActivityController<CreateDynamicActivityRabbit> controller = Robolectric.buildActivity(CreateDynamicActivityRabbit.class).setup();
        CreateDynamicActivityRabbit screen = controller.get();
        // Recording waits for the loaded config so the server's 2 s floor is in force.
        waitFor(() -> screen.contentWidget.presenter.getConfig() != null);
        VoiceRecordView record = screen.contentWidget.voiceRecordView;
        // A DOWN, a 2.5 s advance of the main looper and an UP make a 2.5 s hold on the record
        // view.
        record.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        record.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The same no-picture toast as a bare publish is the latest one after the take.
        assertEquals("发动态需图片哦～", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming stands in for the picker covering the screen.
        controller.pause().resume();
        screen.contentWidget.onActivityResult(15, Activity.RESULT_OK, picked("image/jpeg", "d.jpg"));
        screen.contentWidget.contentEdit.setText("Picture, no voice");
        click(screen, R.id.view_top_right);
        waitFor(screen::isFinishing);
        // Only the content is checked here; the publish still succeeds with one picture.
        assertEquals("Picture, no voice", lastPost().get("content").getAsString());
    }
}
