/*
 * Runs on the io pool. When both the bitmap and the callback's ShareB are present, it attaches the
 * bitmap as the compressed image and shares it through the WeChat helper with the timeline flag;
 * otherwise it does nothing.
 */
package com.module.voiceroom;

import android.graphics.Bitmap;

public class ShareBitmapTask implements Runnable {
    public final ShareBitmapCallback callback;
    public final Bitmap bitmap;


    public ShareBitmapTask(ShareBitmapCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (bitmap == null) return;
        if (callback.shareB == null) return;
        callback.shareB.setCompress_bitmap(bitmap);
        if (callback.helper != null) callback.helper.share(callback.timeline, callback.shareB);
    }
}
