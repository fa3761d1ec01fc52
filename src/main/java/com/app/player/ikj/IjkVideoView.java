package com.app.player.ikj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import xyz.doikki.videoplayer.player.VideoView;

/** The app's video view (DKPlayer): plays in a row's container and reports its states to one callback. */
public class IjkVideoView extends VideoView {

    public interface StateChangedCallback {
        default void onStarted() {
        }

        default void onVideoStateChanged(IjkVideoView ijkVideoView, int state) {
        }

        default void onPlayerStateChanged(IjkVideoView ijkVideoView, int playerState) {
        }

        /** The first form of the callback (full-screen pages): info, state, and the failure to play. */
        default void onInfo(IjkVideoView ijkVideoView, int info) {
        }

        default void onStateChanged(IjkVideoView ijkVideoView, int state) {
        }

        default void onError() {
        }
    }

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view holding the player is clipped to its outline; fill stretches the video to it, else it is cropped. */
    public void setPlayerContainer(ViewGroup container, boolean fill) {
        container.setClipToOutline(true);
        setScreenScaleType(fill ? SCREEN_SCALE_MATCH_PARENT : SCREEN_SCALE_CENTER_CROP);
    }

    public void setStateChangedCallback(StateChangedCallback callback) {
        setOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                callback.onPlayerStateChanged(IjkVideoView.this, playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                callback.onVideoStateChanged(IjkVideoView.this, playState);
                callback.onStateChanged(IjkVideoView.this, playState);
                if (playState == STATE_ERROR) {
                    callback.onError();
                }
                if (playState == STATE_PLAYING) {
                    callback.onStarted();
                }
            }
        });
    }
}
