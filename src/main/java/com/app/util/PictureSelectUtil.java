package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.app.activity.ImagePreviewActivity;
import com.app.model.RuntimeData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

/** The image picker (PictureSelector): opening it, and the media chosen in its result. */
public class PictureSelectUtil {

    /** The picker's images are on the device (paths or content addresses): shown as they are. */
    private static final ImageEngine LOCAL_IMAGES = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            imageView.setImageURI(Uri.parse(url));
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                              OnImageCompleteCallback callback) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            loadImage(context, url, imageView);
        }
    };

    /** Opens the picker on activity for up to count images; the choice comes back to its onActivityResult with requestCode. */
    public static void selectImage(Activity activity, int count, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(LOCAL_IMAGES)
                .maxSelectNum(count).forResult(requestCode);
    }

    public static List<LocalMedia> getSelectResult(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }

    /** As selectImage(Activity, int, int) on the current screen, with or without the camera tile, cropping and compression. */
    public static void selectImage(int maxCount, boolean camera, boolean crop, boolean compress, int requestCode) {
        PictureSelector.create(RuntimeData.getInstance().getCurrentActivity()).openGallery(PictureMimeType.ofImage()).imageEngine(LOCAL_IMAGES)
                .maxSelectNum(maxCount).isCamera(camera).isEnableCrop(crop).isCompress(compress).forResult(requestCode);
    }

    /** Up to maxCount videos of minSecond to maxSecond seconds (recordSecond when filmed); they come back with request code 14. */
    public static void selectVideo(int maxCount, boolean camera, int minSecond, int maxSecond, int recordSecond) {
        PictureSelector.create(RuntimeData.getInstance().getCurrentActivity()).openGallery(PictureMimeType.ofVideo()).imageEngine(LOCAL_IMAGES)
                .maxSelectNum(maxCount).isCamera(camera).videoMinSecond(minSecond).videoMaxSecond(maxSecond).recordVideoSecond(recordSecond).forResult(14);
    }

    /** Takes a photo; it comes back to the current screen's onActivityResult with PictureConfig.REQUEST_CAMERA. */
    public static void openCamera() {
        PictureSelector.create(RuntimeData.getInstance().getCurrentActivity()).openCamera(PictureMimeType.ofImage()).imageEngine(LOCAL_IMAGES)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /** Shows images full screen from the one at index. */
    public static void preview(int index, List<LocalMedia> images) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        ArrayList<String> urls = new ArrayList<>();
        for (LocalMedia image : images) {
            urls.add(image.getPath());
        }
        activity.startActivity(new Intent(activity, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS, urls).putExtra(ImagePreviewActivity.EXTRA_INDEX, index));
    }
}
