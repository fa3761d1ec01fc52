/*
 * Shows a paged feed of posts in a pull-to-refresh list, with a header row holding an
 * auto-scrolling story strip and a horizontal topics list, and plays at most one post video at a
 * time inside the rows. Refresh and load-more gestures ask the DynamicPresenter for pages of
 * feedUrl, and the presenter calls back into onDataChanged, refreshHeader and
 * onTopicsVisibilityChanged to update the adapters. Because the header takes adapter row 0,
 * presenter item n is shown at row n + 1, and several methods depend on that offset.
 * playingPosition and currentHolder record which row holds the single shared videoView.
 */
package k.i.w.i.m.dynamiclist;

import listener.DataListListener;

import dynamic.DynamicListAdapter;
import dynamic.DynamicPresenter;
import dynamic.LikeStateListener;
import dynamic.LoadingDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import menu.MenuItem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.api.ServiceLocator;
import app.ui.adapter.BaseViewHolder;

import com.ansen.shape.AnsenImageView;
import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.activity.SimpleCoreActivity;
import com.app.dialog.ActionDialog;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.LoveStoryListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.TabMenu;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SpaceItemDecorationK;
import com.app.util.Util;
import com.app.views.WGridLayoutManager;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yicheng.kiwi.view.AutoPollRecyclerView;
import com.yicheng.kiwi.view.RecyclerViewVideoFragment;

import java.util.ArrayList;
import java.util.List;

import listener.ClickListener;

import com.yicheng.kiwi.view.RoundOutlineProvider;

import base.BasePresenter2;
import base.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import adapter.LoveStoryAdapter;
import adapter.TopicsAdapter;

import svga.SvgaCallback;

public class DynamicFragmentRabbit extends RecyclerViewVideoFragment
        implements LikeStateListener , DataListListener {

    /**
     * Created lazily by getPresenter and handed to every adapter, so all lists read the same data.
     */
    public DynamicPresenter presenter;

    //轮播恋爱故事
    public AutoPollRecyclerView autoPollRecyclerView;
    public LoveStoryAdapter loveStoryAdapter;//恋爱故事适配器

    public ImageLoader imageLoader;
    public ImageView titleIcon;
    public TextView titleText;

    //话题
    public RecyclerView topicsRecyclerView;
    public TopicsAdapter topicsAdapter;

    public DynamicListAdapter dynamicAdapter;
    public SmartRefreshLayout refreshLayout;
    public View headerView;

    /**
     * Row that currently hosts the shared videoView; playVideo restores its cover image before
     * moving the player to another row.
     */
    public BaseViewHolder currentHolder;
    /**
     * Post whose action menu was opened last; menuActionListener acts on it, so it must be set by
     * showDynamicMenu before any menu click.
     */
    public Dynamic currentDynamic;
    public TabMenu tabMenu;
    public BaseFragment baseFragment;
    /**
     * Default feed path, replaced in onCreateContent by the "dynamic_type_key" argument when one
     * is present.
     */
    public String feedUrl = "/api/feeds";
    /**
     * Dispatches on the menu entry's action string; the cancel entry's action "cancle" matches no
     * branch, so choosing it triggers nothing here.
     */
    public ActionDialog.ItemClickListener menuActionListener = new ActionDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, MenuItem menuItem) {
            if (TextUtils.equals(menuItem.getAction(), "report")) {
                presenter.reportDynamic(currentDynamic.getId(), "" + currentDynamic.getUser().getId());
            } else if (TextUtils.equals(menuItem.getAction(), "change_black")) {
                presenter.changeBlack(currentDynamic.getUser());
            } else if (TextUtils.equals(menuItem.getAction(), "change_follow")) {
                presenter.changeFollow(currentDynamic.getUser());
            } else if (TextUtils.equals(menuItem.getAction(), "look_person_info")) {
                presenter.getNavigator().openUserDetail(currentDynamic.getUser().getId());
            }
        }
    };

    /**
     * Passes the tab through setParams, read back in onCreateContent with getParams; no arguments
     * bundle is set, so feedUrl keeps "/api/feeds".
     */
    public static DynamicFragmentRabbit newInstanceForMenu(TabMenu tabMenu) {
        DynamicFragmentRabbit dynamicFragment = new DynamicFragmentRabbit();
        dynamicFragment.setParams(tabMenu);
        return dynamicFragment;
    }

    /**
     * The given string is stored under "dynamic_type_key" and becomes feedUrl in onCreateContent.
     */
    public static DynamicFragmentRabbit newInstance(String params) {
        DynamicFragmentRabbit dynamicFragment = new DynamicFragmentRabbit();
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_type_key", params);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    /**
     * Each time scrolling comes to rest, the video choice is re-evaluated for the rows now on
     * screen.
     */
    @Override
    public void onScrollIdle() {
        super.onScrollIdle();
        autoPlayVisibleVideo(recyclerView);
    }

    /**
     * Picks the first video to play among visible rows, skipping header row 0; row i shows
     * presenter item i - 1. For each row it first tries the next row when that row lies inside the
     * completely visible range. Example: rows 1–3 visible and only row 2 fully visible; at i = 1,
     * row 2 passes 2 >= 2, 2 <= 3 and 2 <= 2, so presenter item 1 is checked first, and presenter
     * item 0 (row 1) is checked only if item 1 is not a video. The layout manager must be a
     * LinearLayoutManager or a subclass, or the cast throws.
     */
    public final void autoPlayVisibleVideo(RecyclerView rv) {
        if (rv == null) return;
        LinearLayoutManager ll = (LinearLayoutManager) rv.getLayoutManager();
        if (ll == null) return;
        int firstVisible = ll.findFirstVisibleItemPosition();
        int lastVisible = ll.findLastVisibleItemPosition();
        int firstCompleteVisible = ll.findFirstCompletelyVisibleItemPosition();
        int lastCompleteVisible = ll.findLastCompletelyVisibleItemPosition();

        for (int i = firstVisible; i <= lastVisible; i++) {
            if (i == 0) continue;
            Dynamic dynamic = presenter.getDynamic(i - 1);
            Dynamic nextDynamic = null;
            if (i+1>=firstCompleteVisible && i+1<=lastVisible && i+1<=lastCompleteVisible) {
                nextDynamic = presenter.getDynamic(i);
            }
            if (nextDynamic != null && nextDynamic.isVideo()) {
                // A row that is already playing is not restarted, so repeated idle callbacks keep
                // the current playback running.
                if (playingPosition != i + 1) {
                    playVideo(rv, nextDynamic, i + 1);
                }
                break;
            } else if (dynamic != null && dynamic.isVideo()) {
                if (playingPosition != i) {
                    playVideo(rv, dynamic, i);
                }
                break;
            }
        }
    }

    /**
     * position is an adapter row, not a presenter index. The method returns quietly if the row is
     * not laid out or its view carries no BaseViewHolder tag, so it only works for rows currently
     * attached.
     */
    public final void playVideo(RecyclerView rv, Dynamic dynamic, final int position) {
        MLog.d("ansen", "开始播放:" + position);
        if (dynamic == null || !dynamic.isVideo()) {
            return;
        }

        // 获取到对应ViewHolder的itemView
        View targetView = rv.getLayoutManager().findViewByPosition(position);
        if (targetView == null) {
            return;
        }

        BaseViewHolder viewHolder = (BaseViewHolder) targetView.getTag();
        if (viewHolder == null) {
            return;
        }

        // The player swap is posted so it runs on a later turn of the main loop, after the current
        // scroll or layout pass has finished.
        rv.post(new Runnable() {
            @Override
            public void run() {
                // 释放之前的视频播放器
                stopVideo();

                // 显示之前隐藏的封面图
                if (currentHolder != null) {
                    // The previous row gets its cover back, because the player view is about to
                    // leave it.
                    PrepareView prepareView = currentHolder.findView(R.id.prepare_view);
                    if (prepareView != null) {
                        prepareView.getThumbView().setVisibility(View.VISIBLE);
                    }
                }

                // 更新当前持有者
                currentHolder = viewHolder;

                // 停止预览图的播放按钮的显示
                if (currentHolder != null) {
                    currentHolder.setVisibility(R.id.iv_video, View.GONE);
                    PrepareView prepareView = currentHolder.findView(R.id.prepare_view);
                    // Unlike the block above, this lookup has no null check, so every video row
                    // layout must contain prepare_view.
                    prepareView.getThumbView().setVisibility(View.VISIBLE);
                }

                videoView.setUrl(dynamic.getVideoForm().url);
                PrepareView prepareView = currentHolder.findView(R.id.prepare_view);
                prepareView.setClipToOutline(true);
                videoController.addControlComponent(prepareView, true);
                // A view can have only one parent, so the shared videoView is detached from the
                // previous row before it is added at index 0, below the prepare view's other
                // children.
                removeViewFromParent(videoView);
                prepareView.addView(videoView, 0);
                // Registers the player under the "list" tag with the global VideoViewManager.
                VideoViewManager.instance().add(videoView, "list");

                ViewGroup videoContainer = currentHolder.findView(R.id.player_container);
                // Clips the player container to 5dp rounded corners, matching the outline clipping
                // enabled on the prepare view.
                videoContainer.setOutlineProvider(new RoundOutlineProvider(DisplayHelper.dp2px(5)));
                videoView.setPlayerContainer(videoContainer, false);
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedCallback() {
                    @Override
                    public void onStarted() {
                        // Hides the play icon only once playback has actually started, so the icon
                        // stays visible while the video loads.
                        ImageView videoImage = currentHolder.findView(R.id.iv_video);
                        videoImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onVideoStateChanged(IjkVideoView ijkVideoView, int state) {

                    }

                    @Override
                    public void onPlayerStateChanged(IjkVideoView ijkVideoView, int playerState) {

                    }
                });

                // 开始播放
                MLog.d("ansen", "111 开始播放:" + position);
                videoView.start();
                // Recorded after start so autoPlayVisibleVideo can tell that this row is already
                // playing.
                playingPosition = position;
            }
        });
    }

    /**
     * Becoming hidden always stops playback. Becoming visible with a ready presenter scrolls to
     * the top and reloads the first page. Otherwise a hidden fragment pauses the adapter's video,
     * and a visible one sets the play icon from playingPosition, re-runs autoplay and resumes the
     * presenter.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {
            stopPlayback();
        }
        // presenter.isReady() decides between a full reload and a plain resume of the existing
        // list.
        if (presenter != null && presenter.isReady() && isVisible) {
            if (recyclerView != null && null != dynamicAdapter && presenter.getDataList().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            if (tabMenu != null && !TextUtils.isEmpty(tabMenu.getUrl())) {
                presenter.setTabUrl(tabMenu.getUrl());
            }
            presenter.loadFirstPage(feedUrl);
            presenter.refreshData();
        } else {
            if (dynamicAdapter != null && !isVisible && dynamicAdapter.isVideoPlaying()) {
                dynamicAdapter.pauseVideo();
            } else {
                if (isVisible) {
                    if (null!=currentHolder && playingPosition > 0) {
                        currentHolder.setVisibility(R.id.iv_video, View.GONE);
                    }else if(null!=currentHolder){
                        currentHolder.setVisibility(R.id.iv_video, View.VISIBLE);
                    }
                    autoPlayVisibleVideo(recyclerView);
                    if (presenter != null) {
                        presenter.resume();
                    }
                }
            }
        }
    }

    /**
     * finishRefresh(0) ends the refresh animation with no delay; on the last page the footer
     * switches to its no-more-data state, which stops further load-more calls.
     */
    @Override
    public void requestDataFinish(boolean isLastPage) {
        super.requestDataFinish();
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(0);
            if (isLastPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // With no item animator, notifyItemChanged rebinds a row in place without a change
        // animation over the playing video.
        recyclerView.setItemAnimator(null);
        // A grid with span count 1 lays the posts out in a single column.
        recyclerView.setLayoutManager(new WGridLayoutManager(getContext(), 1));
        dynamicAdapter = new DynamicListAdapter(getContext(), presenter);
        recyclerView.setAdapter(dynamicAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecorationK(DisplayHelper.dp2px(1)));
        // The header is added after the adapter, making it adapter row 0 and shifting every post
        // down by one.
        initHeaderView();
    }

    /**
     * Builds four entries whose labels follow the author's current follow and block state; their
     * action keys are the strings menuActionListener compares.
     */
    @Override
    public void showDynamicMenu(Dynamic dynamic) {
        currentDynamic = dynamic;
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(getString(dynamic.getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        menuItems.add(new MenuItem(getString(R.string.report), "report", -1));
        menuItems.add(new MenuItem(getString(dynamic.getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        menuItems.add(new MenuItem(getString(R.string.cancel), "cancle", -1));

        ActionDialog actionDialog = new ActionDialog(getActivity(), menuItems);
        actionDialog.setOnItemClickListener(menuActionListener);
        actionDialog.show();
    }

    /**
     * The fragment itself receives refresh and load-more callbacks, which go to onRefresh and
     * onLoadMore below.
     */
    @Override
    public void addViewAction() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * The list view must be a SwipeRecyclerView, or the header cast throws. The "more" link opens
     * the story list's client url only when that url is non-empty.
     */
    public final void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tab_header_kiwi, recyclerView, false);
        ((SwipeRecyclerView) recyclerView).addHeaderView(headerView);
        titleIcon = headerView.findViewById(R.id.iv_title);
        titleText = headerView.findViewById(R.id.tv_title);
        autoPollRecyclerView = headerView.findViewById(R.id.auto_recyclerview);
        autoPollRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        loveStoryAdapter = new LoveStoryAdapter(presenter);
        autoPollRecyclerView.setAdapter(loveStoryAdapter); //绑定适配器

        setViewClickListener(headerView.findViewById(R.id.tv_more), new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                if (!TextUtils.isEmpty(presenter.getLoveStoryList().getClient_url())) {
                    presenter.openWeex(presenter.getLoveStoryList().getClient_url());
                }
            }
        });

        ImageView topicsTitleIcon = headerView.findViewById(R.id.iv_topics_title);
        topicsRecyclerView = headerView.findViewById(R.id.topics_recyclerview);
        topicsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        topicsAdapter = new TopicsAdapter(presenter);
        topicsRecyclerView.setAdapter(topicsAdapter);
        setViewClickListener(headerView.findViewById(R.id.tv_topics_more), new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                presenter.getNavigator().openTopicsList();
            }
        });
    }

    /**
     * Shows or hides the topics title and list together; the adapter is rebound only when the
     * section becomes visible.
     */
    @Override
    public void onTopicsVisibilityChanged(boolean hidden) {
        if (hidden) {
            setVisibility(R.id.ll_topics_title, View.GONE);
            setVisibility(R.id.topics_recyclerview, View.GONE);
        } else {
            setVisibility(R.id.ll_topics_title, View.VISIBLE);
            setVisibility(R.id.topics_recyclerview, View.VISIBLE);
            topicsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lazily creates the presenter, so later calls return the same instance.
     */
    @Override
    public BasePresenter2 getPresenter() {
        if (null == presenter) {
            presenter = new DynamicPresenter(this);
        }
        return presenter;
    }

    /**
     * position is a presenter index, so the row is looked up at position + 1 to skip the header.
     * The like icon is hidden and unselected until the one-shot SVGA animation starts, then shown
     * as selected. Nothing happens if the row is off screen.
     */
    @Override
    public void playLikeAnimation(final boolean right, final int position) {
        if (recyclerView != null) {

            View targetView = recyclerView.getLayoutManager().findViewByPosition(position + 1);
            if (targetView != null) {
                SVGAImageView svgImageView = targetView.findViewById(R.id.svga_like);
                AnsenImageView likeImage = targetView.findViewById(R.id.iv_like);
                AnsenTextView likeNum = targetView.findViewById(R.id.tv_like);
                likeNum.setText(presenter.getDynamic(position).getLike_num());
                likeImage.setSelected(false);
                likeImage.setVisibility(View.INVISIBLE);

                svgImageView.setCallback(new SvgaCallback() {
                    @Override
                    public void onStart() {
                        likeImage.setVisibility(View.VISIBLE);
                        likeImage.setSelected(true);
                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onPause() {

                    }
                });
                svgImageView.setLoops(1);
//只播放一次
                svgImageView.loadAsset("svag_dynamic_like.svga");
            }
        }
    }

    /**
     * Same row offset as playLikeAnimation; the container is selected only when the one-shot
     * animation starts, and a row layout without iv_svga_container ends the method early.
     */
    @Override
    public void playAccostAnimation(final boolean right, final int position) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View targetView = recyclerView.getLayoutManager().findViewByPosition(position + 1);
            if (targetView != null) {
                SVGAImageView svgImageView = targetView.findViewById(R.id.svga_accost);
                AnsenTextView svgaContainer = targetView.findViewById(R.id.iv_svga_container);
                if (svgaContainer == null) {
                    MLog.d("ansen", "svgaContainer==null");
                    return;
                }
                svgaContainer.setSelected(false);
                svgImageView.setCallback(new SvgaCallback() {
                    @Override
                    public void onStart() {
                        svgaContainer.setSelected(true);
                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onPause() {

                    }
                });
                svgImageView.setLoops(1);
//只播放一次
                svgImageView.loadAsset("svag_dynamic_accost.svga");
            }
        }
    }

    /**
     * Handles only request code 25 with result code 200. It copies the returned like state and
     * count into the presenter's item at ADAPTER_POSITION and rebinds the adapter row with that
     * same number. A missing item at that index ends the method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.d("zyc", "onActivityResult");
        switch (requestCode) {
            case 25:
                if (resultCode == 200) {
                    if (data.getExtras() != null) {
                        int position = data.getExtras().getInt("ADAPTER_POSITION");
                        String likeNum = data.getExtras().getString("LIKE_NUM");
                        boolean isLike = data.getExtras().getBoolean("IS_LIKE");
                        if (presenter.getDynamic(position) == null) {
                            return;
                        }
                        presenter.getDynamic(position).setIs_like(isLike);//点赞状态
                        presenter.getDynamic(position).setLike_num(likeNum);//点赞数量
                        //更新列表
                        if (dynamicAdapter != null) {
                            dynamicAdapter.notifyItemChanged(position);
                        }
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The parent is captured only if it is a BaseFragment and none was stored before.
        if (null == baseFragment && (getParentFragment() instanceof BaseFragment)) {
            baseFragment = (BaseFragment) getParentFragment();
        }
        tabMenu = getParams(TabMenu.class);
        setContentView(R.layout.fragment_dynamic_kiwi);
        setShowAd(false);
        super.onCreateContent(savedInstanceState);
        // Without an arguments bundle, or one lacking "dynamic_type_key", the feed url falls back
        // to "/api/feeds".
        feedUrl = getArguments() == null ? "/api/feeds" : getArguments().getString("dynamic_type_key", "/api/feeds");
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        imageLoader = new ImageLoader();
    }


    /**
     * Releases the adapter's resources, stops the shared player and unregisters from the EventBus,
     * so no events arrive after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dynamicAdapter) {
            dynamicAdapter.release();
        }
        stopVideo();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the integer event 18 is handled; it clears the presenter's cache and rebinds every row.
     * The comparison unboxes the Integer.
     */
    @Subscribe
    public void onEventMainThread(Integer event) {
        if (event == 18 && dynamicAdapter != null) {
            presenter.clearCache();
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ensures the presenter exists before use. For a selected tab, a list cached under
     * "dynamictab" in the navigator is shown instead of a network load. refreshData runs first in
     * both paths.
     */
    @Override
    public void onFirstLoad() {
        this.className = "DynamicFragment";
        super.onFirstLoad();
        getPresenter();
        DynamicListP dynamicTabCache = null;
        if (tabMenu != null) {
            presenter.setTabUrl(tabMenu.getUrl());
            if (tabMenu.isIs_select()) {
                dynamicTabCache = ServiceLocator.getNavigator().getValueOf("dynamictab", true);
            }
        }
        presenter.refreshData();
        if (dynamicTabCache != null) {
            presenter.changeTabUrl(tabMenu != null ? tabMenu.getUrl() : "");
            presenter.loadFromCache(dynamicTabCache);
        } else {
            presenter.loadFirstPage(feedUrl);
        }
    }

    /**
     * Makes the same cache-or-network choice as onFirstLoad, but calls refreshData only on the
     * network path and does not call changeTabUrl.
     */
    public void loadMenuData() {
        DynamicListP dynamicTabCache = null;
        if (tabMenu != null) {
            presenter.setTabUrl(tabMenu.getUrl());
            if (tabMenu.isIs_select()) {
                dynamicTabCache = ServiceLocator.getNavigator().getValueOf("dynamictab", true);
            }
        }
        if (dynamicTabCache != null) {
            presenter.loadFromCache(dynamicTabCache);
        } else {
            presenter.loadFirstPage(feedUrl);
            presenter.refreshData();
        }
    }

    @Override
    public void onDataList(List data) {
        LoadingDialog.show(this, data);
    }

    /**
     * autoRefresh starts the refresh animation, which in turn triggers onRefresh and reloads the
     * first page.
     */
    public void finishRefresh() {
        if (null != refreshLayout) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Pauses any video the adapter is playing while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dynamicAdapter != null) {
            dynamicAdapter.pauseVideo();
        }
    }


    /**
     * Finishes the refresh and load-more state from the presenter's page info and toggles the
     * empty view. Position -1 or -2 rebinds every row and any other value rebinds only that row;
     * -2 also resets playingPosition to -1 after 50 ms and re-runs autoplay, so even the same row
     * starts again.
     */
    @Override
    public void onDataChanged(boolean isEmpty, int position) {
        requestDataFinish(presenter.getPageInfo().isLastPaged());
        setVisibility(R.id.rl_empty, isEmpty);
        if (dynamicAdapter == null) {
            return;
        }

        if ((position == -1) || (position == -2)) {
            dynamicAdapter.notifyDataSetChanged();
        } else {
            dynamicAdapter.notifyItemChanged(position);
        }
        if (position == -2 && recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playingPosition = -1;
                    autoPlayVisibleVideo(recyclerView);
                }
            }, 50);
        }
    }

    /**
     * The story strip and its title hide when there are no stories; auto-scrolling runs only with
     * more than 3 items. The title text and icon come from the presenter's current story list.
     */
    @Override
    public void refreshHeader() {
        if (loveStoryAdapter.getItemCount() == 0) {
            setVisibility(R.id.auto_recyclerview, View.GONE);
            setVisibility(R.id.ll_title, View.GONE);
        } else {
            setVisibility(R.id.auto_recyclerview, View.VISIBLE);
            setVisibility(R.id.ll_title, View.VISIBLE);
            if (loveStoryAdapter != null) {
                loveStoryAdapter.notifyDataSetChanged();
                if (loveStoryAdapter.getItemCount() > 3) {
                    autoPollRecyclerView.startAutoPoll();
                } else {
                    autoPollRecyclerView.stopAutoPoll();
                }
            }
            LoveStoryListP loveStoryListP = presenter.getLoveStoryList();
            setText(titleText, loveStoryListP.getTitle());
            imageLoader.displayImage(loveStoryListP.getIcon(), titleIcon);
        }
    }

    @Override
    public void onRegisterActivityResult(SimpleCoreActivity activity) {
        activity.registerActivityResult(this);
    }

    /**
     * Pulling to refresh reloads the first page of feedUrl.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFirstPage(feedUrl);
    }

    /**
     * Loading more requests the next page of the same feedUrl.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage(feedUrl);
    }
}
