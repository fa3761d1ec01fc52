/*
 * Shows the user's own dynamic posts in a list with pull-to-refresh, load-more, inline video
 * playback and a like animation. A lazily created DynamicPresenter holds the data and paging state
 * and reports back through onDataChanged, which updates the adapter, the empty-state group and the
 * refresh state. When scrolling stops, the scroll listener finds the first fully visible video
 * row, and playVideoAt moves the single shared videoView into that row. Every onResume calls
 * loadInitialData, so the first page is fetched again. EventBus registration happens in
 * onCreateContent and is undone in onDestroy; an integer event of 18 clears the presenter cache
 * and redraws the list.
 */
package k.i.w.i.m.minedynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseViewHolder;

import com.ansen.shape.AnsenImageView;
import com.ansen.shape.AnsenTextView;
import com.app.model.protocol.bean.Dynamic;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.yicheng.kiwi.view.RoundOutlineProvider;

import k.i.w.i.m.RecyclerViewVideoWidgetRabbit;
import k.i.w.i.m.dynamiclist.R;

import listener.ClickListener;

import base.BasePresenter2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dynamic.DynamicListAdapter;
import dynamic.DynamicPresenter;
import dynamic.LikeStateListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import svga.SvgaCallback;

public class MineDynamicWidgetRabbit extends RecyclerViewVideoWidgetRabbit implements LikeStateListener {
    public ImageView createButton;

    /**
     * Shown only while the presenter reports an empty list.
     */
    public Group emptyGroup;

    public DynamicPresenter presenter;

    public DynamicListAdapter adapter;

    /**
     * The row that hosts the shared video player now; playVideoAt sets it, and the video state
     * callback reads it when the player goes idle.
     */
    public BaseViewHolder holder;

    public MineDynamicWidgetRabbit(Context context) {
        super(context);
    }

    public MineDynamicWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineDynamicWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDataChanged(boolean isEmpty, int position) {
        // Tells the base widget to end the refresh or load-more, using the presenter's page info
        // to know whether the last page has been reached.
        requestDataFinish(presenter.getPageInfo().isLastPaged());
        setVisibility(emptyGroup, isEmpty);
        if (adapter == null) {
            return;
        }
        // A position of -1 or -2 (a new page) redraws every row; any other value redraws only that row.
        if (position < 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // The refresh layout is looked up in onCreateContent; the widget itself handles both
        // refresh and load-more.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        // The floating create button and the empty-state create text both open the create page.
        setViewOnClick(createButton, clickListener);
        recyclerView.addOnScrollListener(scrollListener);
        setViewOnClick(R.id.top_view_left, clickListener);
        setViewOnClick(R.id.tv_create, clickListener);
    }

    @Override
    public void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        // With no item animator, notifyItemChanged redraws a row in place without the change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the presenter as it stands at this point, so getPresenter must already
        // have run.
        adapter = new DynamicListAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finish() {
        // The presenter is torn down before the base widget finishes.
        presenter.onDestroy();
        super.finish();
    }

    /**
     * Creates the presenter if it is missing, then reloads from the first page; onResume calls
     * this on every resume.
     */
    public final void loadInitialData() {
        if (presenter == null) {
            getPresenter();
        }
        presenter.refresh();
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new DynamicPresenter(this);
        }
        return presenter;
    }

    // Starts the first fully visible video once scrolling has stopped
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only an idle list triggers playback, so dragging or flinging never starts a video.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                playVisibleVideo(recyclerView);
            }
        }

        public final void playVisibleVideo(RecyclerView recyclerView) {
            if (recyclerView == null)
                return;
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int start = lm.findFirstCompletelyVisibleItemPosition();
            int end = lm.findLastCompletelyVisibleItemPosition();
            // The loop stops at the first video it finds, so at most one video starts each time
            // scrolling stops.
            for (int i = start; i <= end; i++) {
                Dynamic item = presenter.getDynamic(i);
                if (item != null && item.isVideo()) {
                    playVideoAt(recyclerView, item, i);
                    break;
                }
            }
        }
    };

    public final void playVideoAt(RecyclerView recyclerView, Dynamic item, int position) {
        if (item == null || !item.isVideo()) {
            return;
        }
        // The row view is null when that position is not laid out, and its tag must hold the
        // BaseViewHolder; playback is skipped if either is missing.
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            return;
        }
        BaseViewHolder vh = (BaseViewHolder) view.getTag();
        if (vh == null) {
            return;
        }
        // Posted, so the player swap runs after the current scroll callback returns.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                resetVideoState();
                // Restore the thumbnail of the previously playing item
                if (holder != null) {
                    PrepareView prepareView = holder.findView(R.id.prepare_view);
                    if (prepareView != null) {
                        prepareView.getThumbView().setVisibility(VISIBLE);
                    }
                }
                holder = vh;
                if (holder != null) {
                    holder.setVisibility(R.id.iv_video, GONE);
                    PrepareView prepareView = holder.findView(R.id.prepare_view);
                    prepareView.getThumbView().setVisibility(VISIBLE);
                }
                videoView.setUrl(item.getVideoForm().url);
                PrepareView prepareViewContainer = holder.findView(R.id.prepare_view);
                prepareViewContainer.setClipToOutline(true);
                controller.addControlComponent(prepareViewContainer, true);
                // A view can have only one parent, so the shared videoView is detached from the
                // row that held it before being added at index 0 of the new prepare view.
                removeViewFromParent(videoView);
                prepareViewContainer.addView(videoView, 0);
                VideoViewManager.instance().add(videoView, "list");
                ViewGroup playerContainer = holder.findView(R.id.player_container);
                // Clips the player container to corners with a 5dp radius.
                playerContainer.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
                videoView.setPlayerContainer(playerContainer, false);
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedCallback() {
                    @Override
                    public void onPlayerStateChanged(IjkVideoView videoView, int playerState) {

                    }

                    @Override
                    public void onVideoStateChanged(IjkVideoView videoView, int state) {
                        // Reacts only when the player returns to idle; it then shows the iv_video
                        // thumbnail again on whatever row holder points at when the callback
                        // fires.
                        if (state != IjkVideoView.STATE_IDLE) return;
                        ImageView ivThumb = holder.findView(R.id.iv_video);
                        ivThumb.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onStarted() {
                    }
                });
                MLog.d("jdoe", "111 开始播放:" + position);
                videoView.start();
                // Stores the row that just started playing in the base widget's
                // lastPlayedPosition.
                lastPlayedPosition = position;
            }
        });
    }

    @Override
    public void playLikeAnimation(boolean like, int position) {
        if (recyclerView != null) {
            View viewWithTag = recyclerView.getLayoutManager().findViewByPosition(position);
            if (viewWithTag != null) {
                SVGAImageView svg = viewWithTag.findViewById(R.id.svga_like);
                AnsenImageView iv = viewWithTag.findViewById(R.id.iv_like);
                AnsenTextView textView = viewWithTag.findViewById(R.id.tv_like);
                Dynamic item = presenter.getDynamic(position);
                textView.setText(item.getLike_num());
                iv.setSelected(false);
                iv.setVisibility(View.INVISIBLE);
                svg.setCallback(new SvgaCallback() {
                    @Override
                    public void onStep(int frame, double percentage) {

                    }

                    @Override
                    public void onFinished() {
                        iv.setVisibility(View.VISIBLE);
                        iv.setSelected(true);

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onPause() {

                    }
                });
                svg.setLoops(1);
                svg.loadAsset("svag_dynamic_like.svga");
            }
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.wiget_mine_dynamic_kiwi);
        super.onCreateContent();
        createButton = findViewById(R.id.iv_create_dynamic);
        emptyGroup = findViewById(R.id.g_empty);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // widget's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter is released after the base widget's own teardown.
            adapter.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(Integer message) {
        // Only the integer 18 is handled; every other integer event is ignored.
        if (message == 18) {
            if (adapter == null) {
                return;
            }
            // The presenter cache is cleared before the full redraw, so the rows are rebuilt from
            // the cleared state.
            presenter.clearCache();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the adapter reports that a video is playing.
        if (adapter != null && adapter.isVideoPlaying()) {
            adapter.pauseVideo();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInitialData();
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_create_dynamic) {
                presenter.getRouter().openCreatePage();
            } else if (viewId == R.id.top_view_left) {
                finish();
            } else if (viewId == R.id.tv_create) {
                presenter.getRouter().openCreatePage();
            }
        }
    };

    /**
     * These overrides are empty, so those callbacks do nothing in this widget.
     */
    @Override
    public void refreshHeader() {
    }

    @Override
    public void onTopicsVisibilityChanged(boolean hidden) {
    }

    @Override
    public void showDynamicMenu(Dynamic dynamic) {
    }

    @Override
    public void playAccostAnimation(boolean right, int position) {
    }
}
