/*
 * Serves as a player control component that lays one full-size, centre-cropped image over the
 * video. Callers load a thumbnail through getThumbView. The player then reports each play state to
 * onPlayStateChanged, which hides the image while the video plays or is paused. All the other
 * component callbacks leave the cover unchanged.
 */
package com.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/** The cover of a video row: its thumbnail shows until the video plays. */
public class PrepareView extends FrameLayout implements IControlComponent {

    private final ImageView thumbView;

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Callers load the thumbnail into this view; the cover only toggles its visibility.
     */
    public ImageView getThumbView() {
        return thumbView;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any other state shows the image again, so it covers the player during preparing,
        // buffering or an error.
        thumbView.setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ? GONE : VISIBLE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
