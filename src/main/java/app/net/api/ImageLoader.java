/*
 * Declares the image operations the app uses: loading URLs into ImageViews with a default
 * resource, thumbnails, downloads, bitmap transforms and blur, placeholders, cancelling and cache
 * clearing.
 */
package app.net.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;

public interface ImageLoader {
    void loadImageWithOptions(String imageUrl, ImageView imageView, int defaultResId, boolean cacheFirst, boolean simpleLoad, boolean enableTransition, RequestDataCallback<Boolean> callback);

    void transformBitmap(Context context, Bitmap bitmap, int scaleWidth, int scaleHeight, RequestDataCallback<Bitmap> callback);

    /**
     * Loads without a callback, so the caller cannot learn whether the load succeeded.
     */
    void loadImage(String imageUrl, ImageView imageView, int defaultResId);

    void loadThumbnail(String imageUrl, ImageView imageView, int defaultResId, RequestDataCallback<Boolean> callback);

    void clearCache();

    /**
     * Returns the blurred Bitmap directly, unlike transformBitmap and downloadImage, which deliver
     * their Bitmap through a callback.
     */
    Bitmap blurBitmap(Context context, Bitmap bitmap, int windowWidth, int windowHeight);

    void downloadImage(String imageUrl, boolean cacheFirst, RequestDataCallback<Bitmap> callback);

    void displayImage(String imageUrl, ImageView imageView);

    void cancelDisplay(String key, ImageView imageView);

    void setPlaceholder(int defaultResId, ImageView imageView, int errorResId);
}
