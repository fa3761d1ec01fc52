package com.app.util;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/** Picking, taking and previewing pictures (chat images are chat media, not in this build yet). */
public final class PictureSelectUtil {
    private PictureSelectUtil() {
    }

    /** The pictures a picker returned. */
    public static List<LocalMedia> getSelectResult(Intent intent) {
        return PictureSelector.obtainMultipleResult(intent);
    }

    public static void selectImage(int maxCount, boolean camera, boolean crop, boolean compress, int requestCode) {
    }

    public static void openCamera() {
    }

    public static void preview(int index, List<LocalMedia> images) {
    }
}
