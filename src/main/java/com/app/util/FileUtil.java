package com.app.util;

import com.app.model.RuntimeData;

import java.io.File;
import java.util.Locale;

/** Files of the app: cache paths and sizes. */
public final class FileUtil {

    private FileUtil() {
    }

    /** The directory of cached images: the app's cache directory, which BaseUtil.clearCache empties. */
    public static String getImageCachePath() {
        return RuntimeData.getInstance().getContext().getCacheDir().getAbsolutePath();
    }

    /** The size of the files under path, as "0B", "1.5KB", "2.3MB". */
    public static String getCurrentAppCacheSize(String path) {
        long size = sizeOf(new File(path));
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
