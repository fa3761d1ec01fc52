package com.yicheng.kiwi.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.player.ikj.IjkVideoView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** A fragment of a list whose rows play videos in one shared player; scrolling to rest lets it pick a row. */
public abstract class RecyclerViewVideoFragment extends BaseFragment {

    protected RecyclerView recyclerView;
    protected IjkVideoView videoView;
    protected BaseVideoController videoController;
    /** The adapter position of the playing row, -1 for none. */
    protected int playingPosition = -1;

    protected RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollIdle();
            }
        }
    };

    /** Builds the player; subclasses set their layout before calling this. */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        videoView = new IjkVideoView(getContext());
        videoController = new BaseVideoController(getContext()) {
            @Override
            protected int getLayoutId() {
                return 0;
            }
        };
        videoView.setVideoController(videoController);
        initViews();
    }

    protected abstract void initViews();

    public void onScrollIdle() {
    }

    /** Releases the player and takes it out of its row. */
    public void stopVideo() {
        videoView.release();
        removeViewFromParent(videoView);
        playingPosition = -1;
    }

    /** Pauses the playing video. */
    public void stopPlayback() {
        videoView.pause();
    }

    public void removeViewFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
