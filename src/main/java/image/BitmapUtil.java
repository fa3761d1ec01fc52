package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.app.model.RuntimeData;

import java.io.File;
import java.io.FileOutputStream;

/** Writes bitmaps to image files. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** A JPEG of the bitmap in the cache folder (quality 0 = 90), for upload; its path, or "" on failure. */
    public static String compress(Bitmap bitmap, int quality) {
        Context context = RuntimeData.getInstance().getContext();
        return write(bitmap, context.getCacheDir(), Bitmap.CompressFormat.JPEG, quality > 0 ? quality : 90);
    }

    /** Saves the bitmap as a PNG in the app's pictures folder; its path, or "" on failure. */
    public static String encode(Bitmap bitmap) {
        Context context = RuntimeData.getInstance().getContext();
        return write(bitmap, context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Bitmap.CompressFormat.PNG, 100);
    }

    private static String write(Bitmap bitmap, File dir, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return "";
        }
        File file = new File(dir, "tv_" + System.currentTimeMillis() + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out) ? file.getAbsolutePath() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
