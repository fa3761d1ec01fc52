/*
 * Drives a full-screen, vertically paged list of users: the current page either plays the user's
 * video through one shared player or shows a cover image. onCreateContent reads a serialized user
 * list, has the presenter parse it, and builds the looping page view at the selected index. Each
 * page change then moves the player to the new page, retargets the per-page guide and follow
 * views, and asks for more users near the end. A delayed handler message shows an overlay guide,
 * which paging away or a pause hides. EventBus user events, registered in onCreateContent and
 * unregistered in onDestroy, keep the current page's follow state in sync.
 */
package k.i.w.i.m.usertransition;

import transition.TelevisionListAdapter;
import transition.TransitionCallback;
import transition.UserTransitionPageAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.net.api.ApiProvider;

import com.app.model.CustomerCallback;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.app.player.MyVideoView;
import com.app.player.TikTokView;
import com.app.player.VideoWidget;
import com.app.player.ikj.IjkVideoView;
import com.app.svga.SVGAImageView;
import com.app.util.StatusBarHelper;
import com.dueeeke.videoplayer.player.VideoView;
import com.sh.commonviews.recyclerview.LoopPageLayoutManager;
import com.sh.commonviews.recyclerview.LoopPageRecyclerView;

import base.BasePresenter2;
import base.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import request.RequestHelper;

import svga.VideoEntity;

public class UserTransitionVideoWidget extends VideoWidget implements
        TransitionCallback {


    /**
     * Overlay guide shown by guideHandler after the delay and hidden on paging away or on pause;
     * transBgView is its backdrop and always toggles with it.
     */
    public SVGAImageView guideView;
    public View transBgView;


    public LoopPageRecyclerView pageRecyclerView;
    public UserTransitionPageAdapter pageAdapter;
    public LoopPageLayoutManager layoutManager;

    /**
     * Animation loaded from the invite guide asset on first use and reused for every later page,
     * so the asset is loaded at most once per successful load.
     */
    public VideoEntity guideEntity;
    /**
     * Both point at views inside the current page and are reassigned on each page change, so they
     * refer only to the page now shown.
     */
    public SVGAImageView inviteGuideView;
    public SVGAImageView followView;


    public ImageLoader imageLoader;
    public TelevisionListAdapter presenter;


    /**
     * Nothing is shown when the user has a zero guide time or the presenter already recorded the
     * guide for that user. Otherwise the asset is loaded once, and only a callback code of 0
     * caches the entity and shows it; any other code leaves guideEntity null, so the next page
     * retries the load.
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
        guideView.playLoop("usertransition_guide.svga");

    }

    public void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public int guideMessageId = 1;
    /**
     * Handler without an explicit looper, so it binds to the thread that creates the widget.
     * Message guideMessageId is posted in onAfterCreate and removed in onDestroy; the presenter
     * marks the guide as shown before the views appear.
     */
    public Handler guideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == guideMessageId) {
                presenter.markGuideShown();
                setVisibility(guideView, View.VISIBLE);
                setVisibility(transBgView, View.VISIBLE);
                startGuideAnimation();
            }
        }
    };


    public UserTransitionVideoWidget(Context context) {
        super(context);
    }

    public UserTransitionVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTransitionVideoWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void addViewAction() {
    }


    @Override
    public void onFollowClick(int position) {
        // Makes sure the presenter exists before the user lookup below, since this click may
        // arrive before anything else created it.
        getPresenter();
        if (followView != null)
            followView.playAsset("user_transition_follow.svga", 0, 1000);
        presenter.getUser(position).setFollowing(true);

    }

    @Override
    public void onPageChange(int position, View item) {
        // Runs before the early returns below, so more users are requested even when no player or
        // video view is present.
        checkLoadMore(position);
        // Only page 0 keeps the overlay guide; any other position hides it and its backdrop.
        if (position != 0) {
            setVisibility(guideView, View.GONE);
            setVisibility(transBgView, View.GONE);
        }


        if (tiktok == null) {
            return;
        }
        // The player is shared across pages: it is released if playing and detached from the old
        // page before being attached to the new one.
        if (tiktok.isPlaying()) {
            tiktok.release();
        }


        removeFromParent(tiktok);
        TikTokView tiktokView = item.findViewById(R.id.tiktok_view);
        if (tiktokView == null) {
            return;
        }
        // The page's user is read from the view tag; a missing or non-User tag leaves the page
        // without playback or guide.
        User user = item.getTag(R.id.tiktok_view) instanceof User ? (User) item.getTag(R.id.tiktok_view) : null;
        if(user==null){
            return;
        }
        if(user.isVideoCover()){ // video module
            // The cover URL goes through the video cache proxy; the page's TikTokView then becomes
            // the only control component, and the container becomes the player's root view.
            String url = videoCache.getProxyUrl(user.getCover_url());
            tiktok.setUrl(url);
            tikTokController.removeAllControlComponent();
            tikTokController.addControlComponent(tiktokView, true);
            RelativeLayout container = item.findViewById(R.id.container);
            tiktok.setCallback(videoCallback);
            tiktok.setRootView(container);
            tiktok.setOnStateChangeListener(playStateListener);
            tiktok.setStateChangedCallback(new IjkVideoView.StateChangedCallback() {
                @Override
                public void onInfo(IjkVideoView videoView, int info) {
                }

                @Override
                public void onStateChanged(IjkVideoView videoView, int state) {

                }

                @Override
                public void onError() {
                    // show the play icon again
                    if (item != null) {
                        ImageView iv_play = item.findViewById(R.id.iv_play);
                        // Posted to the icon's view, so the visibility change runs on its UI
                        // thread whichever thread reports the error.
                        iv_play.post(new Runnable() {
                            @Override
                            public void run() {
                                iv_play.setVisibility(VISIBLE);
                            }
                        });


                    }
                }
            });
            tiktok.start();
        }else {
            // Image-only users get their cover drawn into the page's thumb view and no video
            // starts.
            imageLoader.displayImage(user.getCover_url(),tiktokView.getThumbView());
        }


        // The previous page's guide animation is stopped before the fields move to the new page's
        // views.
        if (this.inviteGuideView != null) {
            this.inviteGuideView.stopAnimation();
        }
        this.inviteGuideView = item.findViewById(R.id.svga_guide);
        this.followView = item.findViewById(R.id.iv_follow);
        showGuide(user, inviteGuideView);
    }


    @Override
    public void onChatClick(int selectIndex) {
        User user = presenter.getUser(selectIndex);
        // Users are matched by id, so chatting with your own profile shows a toast instead of
        // opening a session.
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


    /**
     * Asks for more once the page is within the last five users, unless the presenter says it is
     * on the last page. With 20 users, positions 15 and up trigger loadMore and positions 0 to 14
     * do not.
     */
    public final void checkLoadMore(int position) {
        if (position >= presenter.getUsers().size() - 5) {
            if (!presenter.isLastPage()) {
                presenter.loadMore();
            }
        }
    }

    @Override
    public void onAvatarClick(int selectIndex) {
        User user = presenter.getUser(selectIndex);
        presenter.getRouter().showUserDetail(user.getId());
    }

    @Override
    public void close() {
        getActivity().finish();
    }


    @Override
    public BasePresenter2 getPresenter() {
        // The presenter is created once, but a new ImageLoader is made on every call.
        if (presenter == null) {
            presenter = new TelevisionListAdapter(this);
        }
        imageLoader = new ImageLoader(-1);
        return presenter;
    }

    @Override
    public void onDataRefresh(boolean overlay) {
        if (pageRecyclerView != null) {
            pageRecyclerView.refresh();
            // After the refresh the pager returns to the page shown before, except when that was
            // position 0.
            if (currentPosition > 0) {
                pageRecyclerView.setCurrentItem(currentPosition);
            }
        }


    }

    @Override
    public void onAfterCreate() {
        //show guide trans
        if (presenter.isShowGuide() && guideView != null) {
            // The guide appears 3000 ms after creation, and only if the presenter allows it and
            // the layout has the guide view.
            guideHandler.sendEmptyMessageDelayed(guideMessageId, 3000);
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.user_transition_widget_kiwi_new);

        // Registered before the data check below, so onDestroy's unregister stays matched even
        // when the activity finishes right away.
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBarColor(getActivity(), android.R.color.transparent);
        //we need get a valid data before we create view;
        String data = (String) presenter.getAppController().getTempData("user_list_key", true);
        // Without a user list there is nothing to page through, so the activity closes before any
        // view is built.
        if (TextUtils.isEmpty(data)) {
            getActivity().finish();
            return;
        }
        // Parsing must come before reading the selected index and before the page adapter, which
        // reads users from the presenter.
        presenter.parseUserList(data);
        int selectIndex = presenter.getUserList().getSelectIndex();


        guideView = findViewById(R.id.iv_tip);
        transBgView=findViewById(R.id.view_trans_bg);
        //pageView

        pageRecyclerView = findViewById(R.id.lprv);
        initPageView(pageRecyclerView);
        pageAdapter = new UserTransitionPageAdapter(presenter);
        layoutManager = new LoopPageLayoutManager(getContext(), 1, 25);
        pageRecyclerView.setLayoutManager(layoutManager);
        pageRecyclerView.setPageAdapter(pageAdapter);
        // Opens on the user chosen by whoever passed the list.
        pageRecyclerView.setCurrentItem(selectIndex);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        guideHandler.removeMessages(guideMessageId);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEventMainThread(final User user) {
        // Only an event for the user of the current page changes anything. Following hides the
        // follow button and not following shows it.
        User userPre = presenter.getUser(currentPosition);
        if (user.getId() == userPre.getId()) {
            userPre.setFollowing(user.isFollowing());
            if (followView != null)
                followView.setVisibility(userPre.isFollowing() ? GONE : VISIBLE);
        }
    }

    @Override
    public void startRequestData() {
        RequestHelper.startRequestData(this);
    }

    @Override
    public void requestDataFail(String error) {
        RequestHelper.requestDataFail(this, error);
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
            // The user's guide times are in seconds and are converted to milliseconds: a delay of
            // 2 and a time of 5 give showDelayed 2000 and 5000. The show callback records the user
            // so showGuide skips them later, and reports the id.
            view.showDelayed(videoEntity, user.getCall_guide_delay_time() * 1000, user.getCall_guide_time() * 1000);
        }
    }

    public VideoView.OnStateChangeListener playStateListener = new VideoView.OnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int state) {
            // A pause hides the overlay guide and its background.
            if (state == VideoView.STATE_PAUSED) {
                setVisibility(guideView, View.GONE);
                setVisibility(transBgView, View.GONE);
            }
        }

        @Override
        public void onPlayerStateChanged(int state) {
        }
    };

    /**
     * The player asks this before it plays; it counts as blocked while the session API reports
     * busy.
     */
    public MyVideoView.PlayCallback videoCallback = new MyVideoView.PlayCallback() {
        @Override
        public boolean isBlocked() {
            return ApiProvider.getSessionApi().isBusy();
        }
    };
}
