/*
 * Shows the same paged user list as a looping ViewPager-based widget: one shared video view moves
 * to whichever page is selected, playing a video cover or loading a cover image. onCreateContent
 * parses the passed user list and starts the pager at a large position that is a whole multiple of
 * the user count plus the selected index, so the user can swipe both ways. On each page change the
 * widget finds the matching holder among the recycler's children, moves the player into it, and
 * retargets the guide and follow views. A delayed handler message shows a tip overlay, and
 * EventBus user events sync follow state.
 */
package k.i.w.i.m.usertransition;

import transition.LoadingDialog;
import transition.TelevisionListAdapter;
import transition.TransitionCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.net.api.ApiProvider;
import app.ui.adapter.BaseViewHolder;

import com.app.model.CustomerCallback;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.app.player.MyVideoView;
import com.app.player.TikTokView;
import com.app.player.VideoViewWidget;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import com.app.util.StatusBarHelper;
import xyz.doikki.videoplayer.player.VideoView;

import base.BasePresenter2;
import base.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import svga.VideoEntity;

public class UserTransitionWidgetRabbit extends VideoViewWidget implements
        TransitionCallback {


    /**
     * Tip overlay shown by guideHandler after the delay; transBgView is its backdrop and always
     * toggles with it.
     */
    public SVGAImageView tipView;
    public View transBgView;

    public LoadingDialog pageAdapter;


    /**
     * Asset animation cached after the first successful load and reused on every later page.
     */
    public VideoEntity guideEntity;
    public SVGAImageView inviteGuideView;
    public SVGAImageView followView;


    public ImageLoader imageLoader;
    public TelevisionListAdapter presenter;


    /**
     * Nothing is shown when the guide time is 0 or the presenter already recorded the guide for
     * this user. Only a load callback code of 0 caches the entity, so a failed load is retried on
     * the next page.
     */
    public final void showGuide(final User user, final SVGAImageView view) { //display guide logic
        if (user.getCall_guide_time() == 0 || presenter.isCallGuideShown(user)) {
            setVisibility(view, View.GONE);
            return;
        }
        if (guideEntity == null) {
            view.loadAsset("invite_video_guide.svga", new CustomerCallback() {
                @Override
                public void customerCallback(int code) {
                    if (code == 0) {
                        guideEntity = view.getVideoEntity();
                        showGuideView(user, view, guideEntity);
                    }
                }
            });
        } else {
            showGuideView(user, view, guideEntity);
        }

    }

    public void startGuideAnimation() {
        tipView.playLoop("usertransition_guide.svga");

    }


    public int guideMessageId = 1;
    /**
     * Handler bound to the creating thread's looper. Its one message, posted in onAfterCreate,
     * marks the guide shown and then reveals and animates the tip; onDestroy removes any pending
     * one.
     */
    public Handler guideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == guideMessageId) {
                presenter.markGuideShown();
                setVisibility(tipView, VISIBLE);
                setVisibility(transBgView, VISIBLE);
                startGuideAnimation();
            }
        }
    };


    public UserTransitionWidgetRabbit(Context context) {
        super(context);
    }

    public UserTransitionWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTransitionWidgetRabbit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void addViewAction() {
    }


    @Override
    public void onFollowClick(int position) {
        // Ensures the presenter exists before it is used to look up the user.
        getPresenter();
        if (followView != null)
            followView.playAsset("user_transition_follow.svga", 0, 1000);
        presenter.getUser(position).setFollowing(true);

    }


    @Override
    public void initPageAdapter() {
        // Adapter is built on the presenter so pages read the parsed user list.
        pageAdapter = new LoadingDialog(presenter, getContext());

        viewPager.setAdapter(pageAdapter);
    }


    @Override
    public void onChatClick(int selectIndex) {
        User user = presenter.getUser(selectIndex);
        if (user.getId() == presenter.getCurrentUser().getId()) {
            showToast("不能私信自己");
        } else {
            UserForm form = new UserForm();
            form.setUserid(user.getId());
            form.setAvatar_url(user.getAvatar_url());
            ApiProvider.getSessionApi().openChat(form);
        }
    }

    @Override
    public void onReleaseWidget() {
        super.onReleaseWidget();
    }

    public int pageCounter;


    @Override
    public void onPageChange(int position) {
        super.onPageChange(position);
        checkLoadMore(position);

        // The tip stays only on pages whose position is a multiple of the user count. With 10
        // users, position 1073741820 keeps it and 1073741821 hides it.
        if (position % presenter.getUsers().size() != 0) {
            setVisibility(tipView, View.GONE);
            setVisibility(transBgView, View.GONE);
        }
        // Walks the recycler's current children to find the holder whose adapter position equals
        // the new page.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            BaseViewHolder holder = (BaseViewHolder) childAt.getTag();
            // A child whose adapter position is within the offscreen limit from zero jumps the
            // pager one full loop ahead. pageCounter allows six such jumps in a row; the seventh
            // attempt returns without jumping. Reaching a child past the limit resets it to 0.
            if (holder.getAdapterPosition() <= getOffscreenPageLimit()) {
                // retry on the same item one loop further, a limited number of times
                if (pageCounter > 5) {
                    return;
                }
                pageCounter++;
                int preloadPos = position + presenter.getUsers().size();
                selectPage(preloadPos);
                return;
            }
            pageCounter = 0;
            if (holder.getAdapterPosition() != position) {
                continue;
            }
            if (videoView == null) {
                return;
            }
            // The single player is released and detached from its old page before being attached
            // to this holder.
            if (videoView.isPlaying()) {
                videoView.release();
            }


            removeFromParent(videoView);
            User user = presenter.getUser(position);
            TikTokView tiktokView = holder.findView(R.id.tiktok_view);
            if(user.isVideoCover()){ // video module
                // Video users play through the cache proxy URL, with this page's TikTokView as the
                // only control component and its container as the player root.
                String url = videoCache.getProxyUrl(user.getCover_url());
                videoView.setUrl(url);
                controller.removeAllControlComponent();
                controller.addControlComponent(tiktokView, true);
                RelativeLayout container = holder.findView(R.id.container);
                videoView.setCallback(videoCallback);
                videoView.setRootView(container);
                videoView.setOnStateChangeListener(playStateListener);
                videoView.setStateChangedCallback(new IjkVideoView.StateChangedCallback() {
                    @Override
                    public void onInfo(IjkVideoView videoView, int info) {
                    }

                    @Override
                    public void onStateChanged(IjkVideoView videoView, int state) {

                    }

                    @Override
                    public void onError() {
                        // show the play icon again
                        if (holder != null) {
                            ImageView iv_play = holder.findView(R.id.iv_play);
                            // Posting to the icon view runs the change on that view's UI thread.
                            iv_play.post(new Runnable() {
                                @Override
                                public void run() {
                                    iv_play.setVisibility(VISIBLE);
                                }
                            });


                        }
                    }
                });
                videoView.start();
            }else {
                // Users without a video cover only get their cover image in the thumb view.
                imageLoader.displayImage(user.getCover_url(),tiktokView.getThumbView());
            }


            // The previous page's guide animation stops before the fields move to this page's
            // views.
            if (this.inviteGuideView != null) {
                this.inviteGuideView.stopAnimation();
            }
            this.inviteGuideView = holder.findView(R.id.svga_guide);
            this.followView = holder.findView(R.id.iv_follow);
            showGuide(user, inviteGuideView);
            // Only one holder matches the position, so the scan ends here.
            break;
        }
    }

    public MyVideoView.PlayCallback videoCallback = new MyVideoView.PlayCallback() {
        @Override
        public boolean isBlocked() {
            // The player treats itself as blocked while the session API reports busy.
            return ApiProvider.getSessionApi().isBusy();
        }
    };


    public final void checkLoadMore(int position) {
        // The window is measured on the page's user: one of the last five users calls loadMore
        // unless isLastPage is true.
        if (presenter.getUsers().indexOf(presenter.getUser(position)) >= presenter.getUsers().size() - 5) {
            if (!presenter.isLastPage()) {
                presenter.loadMore();
            }
        }
    }

    @Override
    public void onAvatarClick(int selectIndex) {
        User user = presenter.getUser(selectIndex);
        presenter.getRouter().openUserDetail(user.getId());
    }

    @Override
    public void close() {
        finish();
    }


    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new TelevisionListAdapter(this);
        }
        imageLoader = new ImageLoader(-1);
        return presenter;
    }

    @Override
    public void onDataRefresh(boolean overlay) {
        // Redraws pages from the presenter's current list without changing the pager position.
        if (pageAdapter != null)
            pageAdapter.notifyDataSetChanged();


    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        //show guide trans
        if (presenter.isShowGuide() && tipView != null) {
            // Shows the tip 3000 ms after creation, if the presenter allows it and the layout has
            // the tip view.
            guideHandler.sendEmptyMessageDelayed(guideMessageId, 3000);
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.user_transition_widget_kiwi);

        // Registered before the data check, so onDestroy's unregister still matches if the widget
        // finishes here.
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        //we need get a valid data before we create view;
        String data = (String) presenter.getAppController().getTempData("user_list_key", true);
        // Closes at once when no user list was passed, since there is nothing to page.
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }
        presenter.parseUserList(data);
        // Read after parsing, since the selected index comes from the parsed list.
        int selectIndex = presenter.getUserList().getSelectIndex();

        // start in the middle of the looped range, on the selected user
        initPages(Integer.MAX_VALUE / 2 / presenter.getUsers().size() * presenter
                .getUsers().size() + selectIndex, presenter.getUsers().size());


        // These views are looked up after the pager is set up and before onAfterCreate posts the
        // tip message.
        tipView = findViewById(R.id.iv_tip);
        transBgView = findViewById(R.id.view_trans_bg);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        guideHandler.removeMessages(guideMessageId);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the current video restarts if it is not already playing; an image-only page
        // has no video.
        if (videoView!=null && !videoView.isPlaying() && presenter.getUser(currentPosition).isVideoCover()){
            // Restarts playback only when a player exists, is not already playing, and the current
            // user has a video cover.
            videoView.start();
        }



    }

    @Subscribe
    public void onEventMainThread(final User user) {
        // Only an event for the current page's user is applied: its following flag is copied, and
        // following hides the follow button.
        User userPre = presenter.getUser(currentPosition);
        if (user.getId() == userPre.getId()) {
            userPre.setFollowing(user.isFollowing());
            followView.setVisibility(userPre.isFollowing() ? GONE : VISIBLE);
        }
    }


    public final void showGuideView(final User user, SVGAImageView view, VideoEntity videoEntity) {

        if (view != null && videoEntity != null && user != null) {
            view.setShowCallback(new CustomerCallback() {
                @Override
                public void customerCallback(int code) {
                    presenter.addCallGuideShown(user);
                    presenter.reportCallGuide(String.valueOf(user.getId()));
                }
            });
            // Guide delay and duration are given in seconds and passed in milliseconds: 3 and 4
            // become 3000 and 4000. When shown, the user is recorded so showGuide skips them, and
            // the id is reported.
            view.showDelayed(videoEntity, user.getCall_guide_delay_time() * 1000, user.getCall_guide_time() * 1000);
        }
    }

    public VideoView.OnStateChangeListener playStateListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int state) {

        }

        @Override
        public void onPlayStateChanged(int state) {
            // A pause hides the tip and its background.
            if (state == VideoView.STATE_PAUSED) {
                // Pausing the video hides the tip together with its backdrop.
                setVisibility(tipView, View.GONE);
                setVisibility(transBgView, View.GONE);
            }
        }
    };


}
