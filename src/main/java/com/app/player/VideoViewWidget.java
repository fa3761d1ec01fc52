package com.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.activity.BaseWidget;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** A widget of full-screen pages, swiped vertically, that play videos in one shared player. */
public class VideoViewWidget extends BaseWidget {

    public ViewPager2 viewPager;
    /** The pager's own list, whose children are the pages laid out. */
    public RecyclerView recyclerView;
    public MyVideoView videoView;
    public BaseVideoController controller;
    public VideoCache videoCache = new VideoCache();
    /** The page showing. */
    public int currentPosition;

    public VideoViewWidget(Context context) {
        super(context);
    }

    public VideoViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Builds the pager on count pages and shows the page start. */
    public void initPages(int start, int count) {
        videoView = new MyVideoView(getContext());
        controller = new BaseVideoController(getContext()) {
            @Override
            protected int getLayoutId() {
                return 0;
            }
        };
        videoView.setVideoController(controller);
        viewPager = new ViewPager2(getContext());
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setOffscreenPageLimit(getOffscreenPageLimit());
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
        addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initPageAdapter();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // the pages are laid out after the selection: the page is taken on then
                currentPosition = position;
                pendingPage = position;
                requestLayout();
            }
        });
        viewPager.setCurrentItem(start, false);
    }

    /** The page selected and not yet taken on (-1: none). */
    private int pendingPage = -1;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingPage >= 0) {
            int page = pendingPage;
            pendingPage = -1;
            onPageChange(page);
        }
    }

    /** Sets the pager's adapter. */
    public void initPageAdapter() {
    }

    public void onPageChange(int position) {
        currentPosition = position;
    }

    public int getOffscreenPageLimit() {
        return 1;
    }

    public void selectPage(int position) {
        viewPager.setCurrentItem(position, false);
    }

    public void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /** Frees the player. */
    public void onReleaseWidget() {
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onDestroy() {
        onReleaseWidget();
        super.onDestroy();
    }
}
