/*
 * Loads bitmaps into image views from web addresses or local file paths, through an in-memory
 * cache shared by all loaders. A load first tags the view with its address. It then shows a cached
 * bitmap at once, or else a placeholder, and downloads on the io thread. The bitmap comes back on
 * the main thread and is shown only if the view's tag still names the same address. Scaling and a
 * cheap blur by down- and up-scaling are offered too, and the blur can also run off the main
 * thread.
 */
package base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import threading.ThreadManager;

/** Loads images from URLs, local files and resources into ImageViews, with a placeholder while loading. */
public class ImageLoader implements app.net.api.ImageLoader {

    /**
     * LruCache counts entries by default, so this holds at most 64 bitmaps and drops the least
     * recently used first.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(64);
    /**
     * This view tag records which address a view is waiting for.
     */
    private static final int TAG = k.i.w.i.R.id.image_url_tag;

    private final int defaultResId;

    public ImageLoader() {
        this(-1);
    }

    /** defaultResId: placeholder shown while loading or on failure; -1 for none. */
    public ImageLoader(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        loadImage(url, imageView, defaultResId);
    }

    @Override
    public void loadImage(String url, ImageView imageView, int placeholderResId) {
        loadImageWithOptions(url, imageView, placeholderResId, true, false, false, null);
    }

    public void displayImageRes(int resId, ImageView imageView) {
        if (imageView != null) {
            imageView.setTag(TAG, null);
            imageView.setImageResource(resId);
        }
    }

    @Override
    public void loadImageWithOptions(String url, ImageView imageView, int placeholderResId, boolean cacheFirst,
                                     boolean simpleLoad, boolean enableTransition, RequestDataCallback<Boolean> callback) {
        if (imageView == null) {
            return;
        }
        // Tagging first makes any earlier load still running for this view drop its result,
        // because its address no longer matches.
        imageView.setTag(TAG, url);
        // With cacheFirst false the cache is not read, but a downloaded bitmap is still put into
        // the cache.
        Bitmap cached = url == null || !cacheFirst ? null : CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            answer(callback, true);
            return;
        }
        // setPlaceholder acts only for ids above 0, so -1 leaves the view as it was.
        setPlaceholder(placeholderResId, imageView, placeholderResId);
        // A null or empty address ends here with false and leaves the placeholder showing.
        if (TextUtils.isEmpty(url)) {
            answer(callback, false);
            return;
        }
        downloadImage(url, cacheFirst, new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap bitmap) {
                // A recycled view may have been given another address, or been cancelled, in the
                // meantime. In that case the bitmap is not shown, but the callback still learns
                // whether it loaded.
                if (bitmap != null && url.equals(imageView.getTag(TAG))) {
                    imageView.setImageBitmap(bitmap);
                }
                answer(callback, bitmap != null);
            }
        });
    }

    @Override
    public void loadThumbnail(String url, ImageView imageView, int placeholderResId, RequestDataCallback<Boolean> callback) {
        loadImageWithOptions(url, imageView, placeholderResId, true, true, false, callback);
    }

    /** Fetches the image in the background; the callback gets it (or null) on the main thread. */
    @Override
    public void downloadImage(String url, boolean cacheFirst, RequestDataCallback<Bitmap> callback) {
        // A cache hit calls back at once on the calling thread; a miss calls back later on the
        // main thread.
        Bitmap cached = cacheFirst && url != null ? CACHE.get(url) : null;
        if (cached != null) {
            callback.dataCallback(cached);
            return;
        }
        ThreadManager.getInstance().io().execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) {
                // Failed downloads are not cached, so the next request for that address tries
                // again.
                CACHE.put(url, bitmap);
            }
            ThreadManager.getInstance().main().execute(() -> callback.dataCallback(bitmap));
        });
    }

    @Override
    public void transformBitmap(Context context, Bitmap bitmap, int scaleWidth, int scaleHeight,
                                RequestDataCallback<Bitmap> callback) {
        callback.dataCallback(Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true));
    }

    /** A blurred copy: scaled down to a few pixels, then back up to the window size. */
    @Override
    public Bitmap blurBitmap(Context context, Bitmap bitmap, int windowWidth, int windowHeight) {
        // Dividing by 16 and scaling back blurs by interpolation; for example, 320x480 becomes
        // 20x30 and then the window size. Math.max keeps a side under 16 px at 1 instead of 0,
        // which createScaledBitmap refuses.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16),
                Math.max(1, bitmap.getHeight() / 16), true);
        return Bitmap.createScaledBitmap(small, Math.max(1, windowWidth), Math.max(1, windowHeight), true);
    }

    /** blurBitmap (at the bitmap's size) off the main thread; the callback gets the copy on the main thread. */
    public void blurAsync(Context context, Bitmap bitmap, int radius, RequestDataCallback<Bitmap> callback) {
        ThreadManager.getInstance().io().execute(() -> {
            // The copy keeps the source bitmap's own size.
            Bitmap blurred = blurBitmap(context, bitmap, bitmap.getWidth(), bitmap.getHeight());
            ThreadManager.getInstance().main().execute(() -> callback.dataCallback(blurred));
        });
    }

    @Override
    public void clearCache() {
        CACHE.evictAll();
    }

    /** Drops a pending load into the view. */
    @Override
    public void cancelDisplay(String key, ImageView imageView) {
        // The tag is cleared only while it still holds key. A running download for it then skips
        // the view, and a newer load into the view is not touched.
        if (imageView != null && key != null && key.equals(imageView.getTag(TAG))) {
            imageView.setTag(TAG, null);
        }
    }

    @Override
    public void setPlaceholder(int placeholderResId, ImageView imageView, int errorResId) {
        if (imageView != null && placeholderResId > 0) {
            imageView.setImageResource(placeholderResId);
        }
    }

    private static void answer(RequestDataCallback<Boolean> callback, boolean ok) {
        if (callback != null) {
            callback.dataCallback(ok);
        }
    }

    /** url: a server's image, or a local file's path (a picked picture). */
    private static Bitmap download(String url) {
        try {
            // Anything not starting with "http" is read as a file path; https addresses start with
            // it too and go to the network.
            if (!url.startsWith("http")) {
                try (InputStream in = new BufferedInputStream(new FileInputStream(url))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second limits on connecting and on each read keep an io thread from waiting
            // forever.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            // Any exception, such as a bad address, a missing file or a timeout, becomes null. A
            // stream that BitmapFactory cannot decode also gives null.
            return null;
        }
    }
}
