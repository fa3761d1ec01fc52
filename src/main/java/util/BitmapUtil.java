package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import base.ImageLoader;

import static impl.HttpApi.context;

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

    /** Puts text on the clipboard. */
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
