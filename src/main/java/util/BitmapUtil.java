package util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import base.ImageLoader;

/** Image helpers for views. */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Loads the image at url into view when view is an ImageView; an empty url leaves the view as it is. */
    public static void loadImage(View view, String url) {
        if (view instanceof ImageView && !TextUtils.isEmpty(url)) {
            new ImageLoader().displayImage(url, (ImageView) view);
        }
    }
}
