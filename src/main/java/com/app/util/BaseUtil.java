package com.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.PowerManager;
import android.util.Size;
import android.view.View;

import com.app.model.RuntimeData;

import java.io.File;

import k.i.w.i.main.R;

/** Helpers about images, cache and the device. */
public final class BaseUtil {

    private BaseUtil() {
    }

    /** The placeholder avatar for a sex (1 = man). */
    public static int getDefaultAvatar(int sex) {
        return sex == 1 ? R.mipmap.icon_default_avatar : R.mipmap.icon_default_avatar_woman;
    }

    /** Draws the view into a bitmap of its size. */
    public static Bitmap convertViewCanvasToBitmap(View view) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Reads a size given in the url as ..._WIDTHxHEIGHT.ext; 0x0 when there is none. */
    public static Size getImageSizeByUrl(String url) {
        if (url != null) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)\\.\\w+$").matcher(url);
            if (m.find()) {
                return new Size(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
            }
        }
        return new Size(0, 0);
    }

    /** Deletes the files of the app's cache directory. */
    public static void clearCache() {
        Context context = RuntimeData.getInstance().getContext();
        if (context != null) {
            delete(context.getCacheDir(), false);
        }
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    /** True when the system may stop the app to save battery. */
    public static boolean isOpenBatteryOptimization(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
