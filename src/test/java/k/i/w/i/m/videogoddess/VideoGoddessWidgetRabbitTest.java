/*
 * Drives the normal-flavour launcher to the me tab and opens the video goddess screen from its
 * menu, checking it against user 1001 as the test server stores it. The steps depend on their
 * order: the application is refused first, then an avatar is picked through a faked picker result
 * and uploaded, and only then does the application go through. The last tap checks that the
 * presenter's re-read user stops a second application.
 */
package k.i.w.i.m.videogoddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ra.bi.setting.au.SettingTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import k.i.w.i.R;
import k.i.w.i.m.assemble.activity.VideoGoddessActivityRabbit;
import k.i.w.i.main.MainActivity;

/** From the me tab menu, upload an avatar, then apply as video goddess: refused without an avatar, then stored, shown under review and not sent twice. */
@RunWith(RobolectricTestRunner.class)
public class VideoGoddessWidgetRabbitTest extends SettingTestBase {

    @Test
    public void applyWithUploadedAvatar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_ME);
        clickMenu(main, "Video goddess");
        // Robolectric records started activities without launching them, so the screen is built
        // from the intent the menu click started and gets the same extras.
        VideoGoddessActivityRabbit goddess = Robolectric.buildActivity(VideoGoddessActivityRabbit.class, nextStarted()).setup().get();
        // This status must appear before any tap, which shows the screen has loaded the user.
        waitFor(() -> "未完成".equals(text(goddess, R.id.tv_avatar_status)));
        assertEquals("申请成为视频女神", text(goddess, R.id.tv_video_goddess));
        click(goddess, R.id.tv_video_goddess);   // refused without an avatar: the button stays
        waitFor(() -> "请先上传头像".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请成为视频女神", text(goddess, R.id.tv_video_goddess));

        click(goddess, R.id.tv_avatar_status);
        // The avatar tap starts the picker for a result, and its intent is kept so the test can
        // answer it.
        Intent picker = shadowOf(goddess).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("avatar", ".png");
        // A real file with three bytes gives the upload some content, and its temp name is what
        // the stored avatar URL must end with.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // The result is RESULT_OK with PictureSelector's own result extras holding the single
        // LocalMedia, as the picker itself would return it.
        shadowOf(goddess).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor(() -> "已完成".equals(text(goddess, R.id.tv_avatar_status)));
        assertTrue(server.user(1001).get("avatar_url").getAsString().endsWith(image.getName()));

        click(goddess, R.id.tv_video_goddess);
        waitFor(() -> "审核中".equals(text(goddess, R.id.tv_video_goddess)));
        // Status 0 is what the stored user holds once the application is in.
        assertEquals(0, server.user(1001).get("video_goddess_status").getAsInt());
        // the user is read again after the application, so a second tap sends nothing
        VideoGoddessWidgetRabbit widget = goddess.findViewById(R.id.widget);
        // A tap before the re-read user carries status 0 would act on the older user.
        waitFor(() -> widget.presenter.getUser().getVideo_goddess_status() == 0);
        click(goddess, R.id.tv_video_goddess);
        // There is no wait, because the toast shows at once and no request goes out.
        assertEquals("已提交审核，正在火速审核中", ShadowToast.getTextOfLatestToast());
    }
}
