/*
 * Carries a Bitmap, compress_bitmap, set through its setter or directly.
 */
package com.app.model;

import android.graphics.Bitmap;

/** App model. */
public class ShareB {
    public Bitmap compress_bitmap;

    public void setCompress_bitmap(Bitmap compress_bitmap) { this.compress_bitmap = compress_bitmap; }
}
