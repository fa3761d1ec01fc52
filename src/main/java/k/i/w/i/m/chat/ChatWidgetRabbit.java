/*
 * Drives a one-to-one chat screen. It builds the message list, input bar, banners, gift panel and
 * guide overlays, and passes user actions to a ChatPresenter that holds the messages and users and
 * makes the requests. onCreateContent binds the views, onAfterCreate reads the UserForm parameter,
 * wires the adapters and starts loading, and addViewAction attaches the listeners; the presenter
 * then calls back through ChatView methods such as onUserLoaded, onDataChanged and scrollMessages.
 * Every automatic scroll goes through scheduleScroll and the shared scrollHandler, and
 * playingIndex ties together audio taps, loading and auto-play of the next clip. The EventBus
 * subscription and the recorder registration are set up on create and removed in onDestroy.
 */
package k.i.w.i.m.chat;

import chatdialog.LoveTreeTipDialog;
import chatdialog.RedPacketDialog;
import chatdialog.RedPacketListenerDefaults;
import chatdialog.RemarkDialog;
import chatdialog.RewardGuideDialog;
import chatdialog.TopicDialog;

import service.PayCenter;
import service.ServiceCenter;

import app.sendvoice.ChatType;
import app.sendvoice.RecordErrorType;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import guard.ClickGuard;

import chatcore.ChatAdapter;
import chatcore.ChatFooterAdapter;
import chatcore.ChatPresenter;
import chatcore.ChatView;

import callstate.MediaStateManager;

import chatmenu.MenuPanel;

import com.ansen.chatinput.ChatInput2;
import com.ansen.chatinput.adapter.ChatQuickReplyAdapter;
import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.ActionDialog;
import com.app.dialog.SealDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.AbilitiesP;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.bean.Audio;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.ChatRewardGuide;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.DialogButton;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.FastWord;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GuideProfileInfo;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.IntimacyInfo;
import com.app.model.protocol.bean.LoveTree;
import com.app.model.protocol.bean.LoveTreeTag;
import com.app.model.protocol.bean.QuickReply;
import com.app.model.protocol.bean.RedPacket;
import com.app.model.protocol.bean.RedPacketProgress;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.Topic;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserDynamic;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.app.util.PictureSelectUtil;
import com.app.util.SPManager;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.app.views.guideview.GuideHelper;
import com.app.views.guideview.GuideShape;
import com.app.views.guideview.GuideView;
import com.chat.topicgroup.ChatTopicGroupActivityDialog;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.yicheng.giftview.GiftView;
import com.yicheng.kiwi.dialog.ReplyDialog;
import com.yicheng.kiwi.view.ChatScrollLayoutManager;
import com.yicheng.kiwi.view.FastReplyView;
import com.yicheng.kiwi.view.WsTipView;

import giftdefaults.GiftListenerDefaults;

import guidecomponent.AnchorComponent;
import guidecomponent.LayoutComponent;

import inputcallback.ChatInputCallbackDefaults;

import java.util.ArrayList;
import java.util.List;

import listener.ClickListener;
import listener.ConfirmListener;

import base.BasePresenter2;
import base.ImageLoader;

import helper.CommonHelper;
import helper.ViewAnimHelper;

import menu.MenuItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import recorder.VoiceRecordListener;
import recorder.VoiceRecordManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import slider.BannerSliderView;

import statusbar.StatusBarHelper2;

import com.opensource.svgaplayer.SVGACallback;
import svgaplay.SvgaPlayCallbackDefaults;

import threading.ThreadManager;

/**
 * Implements ChatView so the presenter can push data and state back, and
 * FastReplyView.ReplyCallback so a tap in the fast-reply strip can switch to another conversation
 * through onReply.
 */
public class ChatWidgetRabbit extends BaseWidget implements ChatView, FastReplyView.ReplyCallback {

    public ChatInput2 chatInput;
    public FastReplyView fastReplyView;
    public LinearLayoutManager layoutManager;
    public SVGAImageView intimacySvga;
    public ConstraintLayout liveEnterLayout;
    public SVGAImageView liveBorderSvga;
    public ImageView liveAvatar;
    public ImageView chatBackground;
    public ImageView selectTopicButton;
    public ImageView liftUserButton;
    public AnsenTextView newMessageView;
    public View followLayout;

    public SliderLayout bannerSlider;
    public GiftView giftView;
    public ProgressBar rewardProgress;
    public TextView unreadCountView;
    public LinearLayout topTagLayout;
    public LinearLayout rewardGuideLayout;

    public TextView p2pChatTip;

    //顶部 布局
    public View bannerLayout;
    public View titleLayout;
    public TextView titleView;
    //消息和 输入框
    public RecyclerView messageList;
    public ChatAdapter chatAdapter;
    public ChatFooterAdapter footerAdapter;
    public RecyclerView quickReplyList;
    public ChatQuickReplyAdapter quickReplyAdapter;

    public ConcatAdapter concatAdapter;


    /**
     * Adapter position of the audio message being played or waiting to load; -1 means none, and
     * both playNextAudio and onAudioLoaded test it.
     */
    public int playingIndex = -1; //正在播放下标

    /**
     * Position of the red packet last tapped in onRedPacketClick. The dialog's onOpen callback
     * reads it later, so it must be set before the dialog is shown.
     */
    public int redPacketPosition;

    /**
     * Launch parameters, read from getParam in onAfterCreate and onNewIntent; onResume consumes
     * its action field once.
     */
    public UserForm userForm;

    /**
     * True only until the first onResume, which passes it to the presenter and then clears it.
     */
    public boolean firstResume = true;

    public ReplyDialog replyDialog;

    public RemarkDialog remarkDialog;

    public ChatPresenter presenter;

    /**
     * Chat list row for the other user. It is looked up each time the more menu opens and passed
     * to toggleTop when the pin item is chosen.
     */
    public ChatListDM chatListItem;

    /**
     * Message code for the delayed scroll; scheduleScroll checks for a pending message with this
     * code, so at most one scroll is queued at a time.
     */
    public int scrollMessageWhat = 2;

    /**
     * Set on the first large scroll step of a gesture and cleared when scrolling goes idle, so the
     * header views are hidden and shown once per gesture, not on every step.
     */
    public boolean isScrolling;

    /**
     * Keeps the follow bubble to at most one showing for the life of this widget.
     */
    public boolean followGuideShown;

    public String logTag = "chat";

    public PagerIndicator pagerIndicator;

    /**
     * Runs the delayed scroll messages queued by scheduleScroll on the thread that created the
     * handler; messages with any other code are ignored.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == scrollMessageWhat) {
                scrollToLatest();
            }
        }
    };

    public GuideHelper guideHelper;

    public ChatWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChatWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatWidgetRabbit(Context context) {
        super(context);
    }


    /**
     * Records the position before playing, so onAudioLoaded can start playback for the same
     * message if its audio is still loading, and playNextAudio knows where to continue. The view
     * argument is not used here.
     */
    public final void playAudio(int position, View view) {
        playingIndex = position;
        chatAdapter.play(presenter.getMessage(position));
    }

    private void setLayoutX(View view) {
        if (view == null) {
            return;
        }
        view.getLayoutParams();
    }


    /**
     * 显示语音回复引导动画
     */
    public synchronized void showVoiceReplyGuide() {
        // The flag is stored per current user id and is written only when the animation finishes,
        // so a guide interrupted before its end is shown again next time.
        if (SPManager.getInstance().getBoolean("voice_reply_guide" + presenter.getCurrentUser().getId(), false)) {
            return;
        }

        SVGAImageView svgaImageView = new SVGAImageView(getContext());


        // Sizes the animation at 205 by 35 dp; the zero values passed to the constructor are
        // replaced right after.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
        layoutParams.width = DisplayHelper.dp2px(205);
        layoutParams.height = DisplayHelper.dp2px(35);
        svgaImageView.setLayoutParams(layoutParams);

        if (chatInput != null) {
            chatInput.getVoiceLocation(new ChatInput2.LocationCallback() {
                @Override
                public void onLocation(int[] location) {
                    // A null or negative location means the voice button has not been laid out on
                    // screen, so nothing is added.
                    if (location == null || location[0] < 0) {
                        MLog.i("chatwidget", "iv_voice location[0]" + (location == null ? null : location[0]));
                        return;
                    }
                    // Places the animation 5 dp left of the voice button and lifts it by its own
                    // height less 10 dp, so its lower 10 dp overlap the button. At a density of 3,
                    // with the button at y 1800, 35 dp is 105 px and 10 dp is 30 px, so y becomes
                    // 1725.
                    svgaImageView.setX(location[0] - DisplayHelper.dp2px(5));

                    svgaImageView.setY(location[1] - layoutParams.height + DisplayHelper.dp2px(10));

                    // Adds the guide to the root container, which must be a RelativeLayout for the
                    // cast and the layout params above to apply; if the root is not found, the
                    // guide is dropped.
                    RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rootview);
                    if (rootView == null) {
                        return;
                    }
                    rootView.addView(svgaImageView);
                    svgaImageView.setVisibility(VISIBLE);
                    // Plays once, so onFinished fires after a single pass and records the flag.
                    svgaImageView.setLoops(1);
                    svgaImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            SPManager.getInstance().putBoolean("voice_reply_guide" + presenter.getCurrentUser().getId(), true);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                            SvgaPlayCallbackDefaults.onStep(this, frame, percentage);
                        }

                        @Override
                        public void onRepeat() {
                            SvgaPlayCallbackDefaults.onRepeat(this);
                        }

                        @Override
                        public void onPause() {
                            SvgaPlayCallbackDefaults.onPause(this);
                        }

                    });
                    svgaImageView.loadAsset("chat_voice_reply_guide.svga");
                }
            });

        }
    }

    /***
     * 请求视频和语音
     * @param type
     */
    public void requestDialogMedia(String type) {
        // Drops repeated taps within the guard's short window, so a double tap does not start two
        // call requests.
        if (ClickGuard.isFastClick()) {
            return;
        }
        presenter.requestCall(type);
    }

    @Override
    public void showAbilityDialog(AbilitiesP abilitiesP, boolean isVideo) {
        // Nothing happens when the ability data holds no dialog buttons.
        if (abilitiesP ==null || abilitiesP.getDialog() == null || abilitiesP.getDialog().size() < 1) {
            return;
        }
        if (isVideo) {
            showDialogButtons(abilitiesP.getDialog());
        } else {
            // In the audio case the video button is checked first. If it carries a tip popup, its
            // error code is set to -2 and the presenter handles it as a prompt instead of placing
            // the call; otherwise a video call is requested directly. moreMenuListener uses the
            // same pattern.
            DialogButton videoButton = presenter.getDialogButton("video");
            if (videoButton != null && videoButton.getTip_popup() != null) {
                videoButton.setError_code(-2);
                presenter.checkCallbackData(videoButton, false);
                return;
            }
            presenter.requestCall("video");
        }
    }

    @Override
    public void clearInput() {
        if (chatInput != null) {
            chatInput.setContent("");
            chatInput.resetPanel();
        }
    }

    public void initQuickReplyList() {
        if (quickReplyList != null) {
            // Lays the list out horizontally. Taps on its items go to quickReplyListener, which
            // sends the reply and hides the quick-reply guide.
            quickReplyAdapter = new ChatQuickReplyAdapter(getContext());
            quickReplyList.setLayoutManager(new WLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            quickReplyAdapter.setListener(quickReplyListener);
            quickReplyList.setAdapter(quickReplyAdapter);
        }
    }


    public final void playNextAudio() {
        // Runs only when a clip was playing. Reaching the last message resets playingIndex to -1,
        // so auto-play stops there.
        if (playingIndex == -1 || layoutManager == null) {
            return;
        }
        int size = presenter.getMessages().size();
        if (playingIndex >= size - 1) {
            playingIndex = -1;
            return;
        }
        boolean foundNext = false;
        // Scans forward for the next received audio message whose status is 2. For example, after
        // position 3 in ten messages it checks 4 through 9, plays the first match, and clears
        // playingIndex if none is found.
        for (int i = playingIndex + 1; i < presenter.getMessages().size(); i++) {
            if (presenter.getMessage(i).isAudio() && presenter.getMessage(i).getStatus() == 2 && !presenter.getMessage(i).isSelfSend()) {
                View nextView = layoutManager.findViewByPosition(i);
                playAudio(i, nextView);
                foundNext = true;
                break;
            }
        }
        if (!foundNext) {
            playingIndex = -1;
        }

    }

    public final void openRedPacket(int position) {
        ChatMsgDM chatModel = presenter.getMessage(position);
        // Status 0 means the packet can still be grabbed through the presenter; any other status
        // opens the packet's client page.
        if (chatModel.getRedPacket().getStatus() == 0) {
            presenter.grabRedPacket(position);
        } else {
            presenter.openWeex(chatModel.getRedPacket().getClient_url());
        }

    }

    @Override
    public void updateTitle(User user) {
        // Skips updates once the hosting activity is no longer usable, for example after it
        // finishes.
        if (!Util.isActivityUseable(getActivity()) || user == null) {
            return;
        }
        setText(R.id.txt_top_center, user.getShowName());
    }

    @Override
    public void handleInterAction(InterAction interAction) {
        // Only intimacy interactions change the intimacy bar. Non-empty text stores the info on
        // the other user and redraws the bar; empty text hides it. The follow bubble check runs
        // for every interaction.
        if (interAction.isIntimacy()) {
            IntimacyInfo intimacyInfo = interAction.getIntimacy_info();
            if (intimacyInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(intimacyInfo.getIntimacy_text())) {
                if (null != presenter.getOtherUser()) {
                    presenter.getOtherUser().setIntimacy_info(intimacyInfo);
                }
                showIntimacyInfo(presenter.getOtherUser(), intimacyInfo);
            } else {
                setVisibility(R.id.cl_intimacy, GONE);
            }
        }
        //显示关注气泡
        showFollowGuide(interAction.isGuide_follow());
    }

    /**
     * 显示引导填写资料
     *
     * @param guideProfile
     */
    public void showGuideProfile(GuideProfileInfo guideProfile) {
        // A null guide hides the profile prompt. Otherwise each non-empty field is rendered as
        // HTML, and empty fields keep the layout's existing text.
        if (guideProfile != null) {
            if (!TextUtils.isEmpty(guideProfile.getTitle())) {
                setText(R.id.tv_guide_profile_title, Html.fromHtml(guideProfile.getTitle()));
            }
            if (!TextUtils.isEmpty(guideProfile.getContent())) {
                setText(R.id.tv_guide_profile_content, Html.fromHtml(guideProfile.getContent()));

            }
            if (!TextUtils.isEmpty(guideProfile.getButton_content())) {
                setText(R.id.tv_guide_profile_button, Html.fromHtml(guideProfile.getButton_content()));
            }
            setVisibility(R.id.rl_guide_profile, VISIBLE);
        } else {
            setVisibility(R.id.rl_guide_profile, GONE);
        }
    }

    public final void showIntimacyInfo(User personInfo, IntimacyInfo intimacyInfo) {
        if (personInfo == null) {
            return;
        }
        // Swaps the centre title block for the intimacy bar, which shows both avatars, the
        // animation and the value text.
        setVisibility(R.id.ll_center, GONE);
        setVisibility(R.id.cl_intimacy, VISIBLE);
        displayImageWithCacheable(R.id.iv_left_avatar, presenter.getCurrentUser().getAvatar_url(), R.mipmap.icon_default_avatar);
        displayImageWithCacheable(R.id.iv_right_avatar, personInfo.getAvatar_url(), R.mipmap.icon_default_avatar);
        intimacySvga.loadSvga(intimacyInfo.getSvga_url());
        setText(R.id.tv_intimacy_value, intimacyInfo.getIntimacy_text());

        // A value above 14 also starts the call menu animation: 15 triggers it, 14 does not.
        if (intimacyInfo.getIntimacy() > 14) {
            showCallGuideSvga();
        }
    }

    /**
     * 关闭聊天界面
     */
    public void closeChat() {
        // Hides the keyboard first, then posts event 24 on the EventBus for whichever subscriber
        // closes the chat; this method does not finish the activity itself.
        if (chatInput != null) {
            chatInput.hideSoftInput();
        }

        EventBus.getDefault().post(24);
    }

    @Override
    public void scrollToBottom() {
        // Forces a scroll even if the user is not at the bottom.
        scrollMessages(true, false);
    }

    public final void showCallGuideSvga() {
        if (chatInput != null) {
            chatInput.playMenuSvga("call", "chat_video_audio.svga");
        }
    }

    @Override
    public void hideReplyList(boolean isInputShow) {
        // Acts only when the input is hidden; a visible input leaves the reply list as it is.
        if (chatInput != null && !isInputShow) {
            chatInput.setShowReplyList(isInputShow);
            setVisibility(quickReplyList, GONE);
        }
    }

    @Override
    public void setChatHint(Chat chat) {
        if (chat != null && chatInput != null && !TextUtils.isEmpty(chat.getChat_placeholder())) {
            chatInput.setHint(chat.getChat_placeholder());
        }
    }

    @Override
    public void onVisibleChanged(final boolean isVisible) {
        // Returns when the view is being hidden or the new-message badge already shows. Otherwise
        // it shows the badge on the main thread if the list is not at its bottom.
        if (!isVisible || newMessageView.isShown()) {
            return;
        }
        ThreadManager.getInstance().main().execute(new Runnable() {
            @Override
            public void run() {
                if (!isScrolledToBottom()) {
                    setVisibility(R.id.atv_new_message, View.VISIBLE);
                }
            }
        });
    }

    /**
     * On the main thread it refreshes the whole adapter, then schedules a scroll after 300 ms if
     * the scroll is forced or the list was already at its bottom, so a user reading older messages
     * is not pulled down.
     */
    public final void updateScrollPosition(final boolean isScrollBottom) {
        MLog.i(logTag, "111 isScrollBottom() " + isScrolledToBottom());
        ThreadManager.getInstance().main().execute(new Runnable() {
            @Override
            public void run() {
                if (chatAdapter != null) {
                    chatAdapter.notifyDataSetChanged();
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                if (linearLayoutManager == null) {
                    return;
                }
                if (isScrollBottom) {
                    scheduleScroll(300);
                } else if (isScrolledToBottom()) {  // 只有当用户在底部时才自动滚动
                    scheduleScroll(300);
                }
            }
        });
    }

    /**
     * Drops the listeners and references of the input, banner and gift views so they cannot call
     * back after destruction. fastReplyView only loses its callback here; onDestroy destroys it
     * separately.
     */
    public final void releaseResources() {
        if (chatInput != null) {
            chatInput.release();
            chatInput.setCallback((ChatInput2.Callback) null);
            chatInputListener = null;
            chatInput = null;
        }

        if (bannerSlider != null) {
            bannerSlider.stopAutoCycle();
            bannerSlider = null;
        }

        if (giftView != null) {
            giftView.release();
            giftView = null;
        }

        if (null != fastReplyView) {
            fastReplyView.setCallback(null);
        }
    }

    @Override
    public void onViewReady() {
    }

    /**
     * 礼物缩放动画
     *
     * @param view  item
     * @param model model
     */
    public final void scaleGiftItem(View view, ChatMsgDM model) {
        // Scales a gift row by how far its centre is from the middle of the refresh layout. With a
        // 1000 px layout, a row centred at 500 gets 1.0, one at 250 gets 0.5, and anything further
        // out is raised to the 0.5 floor. The model argument is not read.
        if (view == null) {
            return;
        }
        View bgView = view.findViewById(R.id.iv_gift_bg);
        View rootContainer = view.findViewById(R.id.cl_root_container);
        // Integer division happens before the float conversion, so the centre is rounded down to a
        // whole pixel.
        float mid = (view.getBottom() + view.getTop()) / 2;
        float distance = Math.abs(mid - smartRefreshLayout.getHeight() / 2);
        float scale = 1.0f - Math.min(distance / (smartRefreshLayout.getHeight() / 2.0f), 1);
        scale = Math.max(scale, 0.5f);
        rootContainer.setScaleX(scale);
        rootContainer.setScaleY(scale);
    }

    /**
     * 首次进来引导用户 语音
     */

    public final synchronized void showQuickVoiceGuide() {
        // Returns early when the other user asks for the audio guide and the voice-reply guide has
        // not been seen yet; in every other case the quick voice guide can be shown.
        boolean showVoiceGuide = SPManager.getInstance().getBoolean("voice_reply_guide" + presenter.getCurrentUser().getId(), false);
        if (presenter.getOtherUser() != null && presenter.getOtherUser().isShow_audio_guide() && !showVoiceGuide) {
            return;
        }
        // Fetches the view to highlight from ServiceCenter by key; if no view was registered, the
        // guide is skipped.
        View view = (View) ServiceCenter.getInstance().getObject("add_quick_voice_view", true);
        if (view == null) {
            MLog.i("chatwiget", "");
            return;
        }
        // Creates the helper once and reuses it; a guide already on screen blocks a second one.
        if (guideHelper == null) {
            guideHelper = new GuideHelper(getActivity());
        }
        if (guideHelper.isShowing()) {
            return;
        }
        guideHelper.addHighlight(view, new LayoutComponent(R.layout.guide_voice_quick_reply, 0))
                .setShape(GuideShape.Rectangle)
                .setPadding(50)
                .setOnDismissListener(new GuideView.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        // When this guide is dismissed, it records its own flag and then chains
                        // into the voice-reply animation.
                        SPManager.getInstance().putBoolean("add_quick_voice_view" + presenter.getCurrentUser().getId(), true);
                        showVoiceReplyGuide();
                    }
                }).apply();
        guideHelper.start();

    }

    @Override
    public void setBanners(List<Banner> banners) {
        // A null or empty list hides both the banner frame and its indicator; otherwise both are
        // shown and the slides are rebuilt.
        if (banners == null || banners.size() == 0) {
            setVisibility(R.id.fl_bannner, GONE);
            setVisibility(R.id.pagerIndicator, GONE);
        } else {
            setVisibility(R.id.fl_bannner, VISIBLE);
            setVisibility(R.id.pagerIndicator, VISIBLE);
            setupBanners(banners, bannerSlider);
        }
    }

    @Override
    public void setRedPacketProgress(RedPacketProgress progress) {
        if (chatInput != null) {
            chatInput.setSbRedPackage(progress);
        }
    }

    public void hideQuickReplyGuide() {
        // Clears the click handlers before hiding, so the hidden guide views no longer react to
        // taps.
        setViewOnClick(R.id.v_bottom_fast_rely_guide, null);
        setViewOnClick(R.id.iv_bottom_fast_rely_guide_finger, null);
        setVisibility(R.id.v_bottom_fast_rely_guide, GONE);
        setVisibility(R.id.iv_bottom_fast_rely_guide_finger, GONE);
    }

    @Override
    public void hideGuides() {
        hideQuickReplyGuide();
    }

    /**
     * 判断显示对话列表和 快捷列表
     */
    public void showQuickReplyList() {
        // Shows the quick reply list only when it has items and the input allows it. Separately,
        // it hides the input's fast image button whenever the input is visible.
        if (chatInput == null) {
            return;
        }
        if (quickReplyAdapter != null && quickReplyAdapter.getItemCount() > 0) {
            if (chatInput.canShowReplyList()) {
                setVisibility(quickReplyList, VISIBLE);
            }
        }
        if (chatInput.getVisibility() == VISIBLE) {
            setVisibility(chatInput.getFastImage(), GONE);
        }
    }

    @Override
    public void handleSendError(int msgId) {
        // The id is used as an adapter position: if that row is on screen, its send spinner is
        // hidden, and then auto-play moves on.
        showToast("");
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(msgId);
        if (view != null) {
            if (view.findViewById(R.id.progress_status) != null) {
                setVisibility(view.findViewById(R.id.progress_status), GONE);
            }
        }
        playNextAudio();
    }

    public void showFollowGuide(boolean isShow) {
        // Shows nothing when the other user is unknown or already followed, when the server did
        // not ask for the bubble, or when it was shown before.
        if (null == presenter.getOtherUser() || presenter.getOtherUser().isFollowing() || !isShow || followGuideShown) {
            return;
        }
        // Posted with no delay, so it runs after the current work on the view's thread; the follow
        // state is checked again in case it changed in between.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == presenter.getOtherUser() || presenter.getOtherUser().isFollowing()) {
                    return;
                }
                followGuideShown = true;
                setVisibility(followLayout, VISIBLE);
            }
        }, 0);
    }

    /**
     * 设置顶部 Banner 轮播
     *
     * @param imageUrls List<Banner>
     * @param layout    SliderLayout
     */
    public void setupBanners(List<Banner> imageUrls, SliderLayout layout) {
        if (layout == null) {
            return;
        }

        // Removes all old slides first, so calling this again replaces the banners instead of
        // appending to them.
        layout.removeAllSliders();

        if (imageUrls != null && imageUrls.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageUrls.size(); i++) {
                // Gives each slide its index and redirect URL, so the shared bannerClickListener
                // can act on it.
                BannerSliderView slider = new DiscoverySliderView(BaseRuntimeData.getInstance().getContext());
                slider
                        .setImageUrl(imageUrls.get(i).getImage_url())
                        .setScaleType(ImageView.ScaleType.FIT_XY);
                slider.setOnSliderClickListener(bannerClickListener);
                // set the index value of slider
                slider.setPosition(i);
                // set the link of banner
                slider.setRedirectUrl(imageUrls.get(i).getRedirect_url());
                layout.addSlider(slider);
            }
        } else {
            layout.setVisibility(View.GONE);
        }

        // 若只有1条则隐藏指示器
        if (imageUrls != null && imageUrls.size() == 1) {
            layout.stopAutoCycle();
            layout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
    }

    /**
     * 轮播 banner
     */
    public BannerSliderView.BannerClickListener bannerClickListener = new BannerSliderView.BannerClickListener() {
        @Override
        public void onSliderClick(BannerSliderView slider) {
            String url = slider.getRedirectUrl();
            if (!TextUtils.isEmpty(url)) {
                presenter.getAppController().getRouter().openUrl(url);
            }
        }
    };

    public void scheduleScroll(long delay) {
        // Keeps a pending scroll rather than replacing it, so the first deadline wins. A call with
        // 300 ms followed 100 ms later by a call with 100 ms still fires at 300 ms.
        if (scrollHandler.hasMessages(scrollMessageWhat)) {
            return;
        }
        scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, delay);
    }

    @Override
    public void notifyMessageChanged(int index) {
        if (chatAdapter != null) {
            chatAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void addViewAction() {
        // Registers the recorder listener under the normal chat type key, which onDestroy
        // unregisters with the same key, then attaches the input, gift and click listeners. It
        // relies on the views bound in onCreateContent.
        super.addViewAction();
        VoiceRecordManager.Companion.getInstance().register(ChatType.NORMAL_CHAT.getValue(), new VoiceRecordListener() {
            @Override
            public void onRecordError(String message, RecordErrorType errorCode) {
                MLog.d("zalbert", "onErrorRecord : message =" + message + "---errorCode = " + errorCode.name());
                // OTHER errors show the generic message, report the failure with the user id to
                // analytics, and toast the raw text; TOO_SHORT only toasts the text. Every error
                // still ends the audio input state.
                if (errorCode == RecordErrorType.OTHER) {
                    showToast(R.string.record_error);
                    if (TextUtils.isEmpty(message)) {
                        message = "";
                    }
                    MobclickAgent.reportError(RuntimeData.getInstance().getContext(), "uid:" + presenter.getCurrentUser().getId() + "\n\r" + message);
                    showToast(message);
                } else if (errorCode == RecordErrorType.TOO_SHORT) {
                    showToast(message);
                }
                presenter.notifyInputEnd("audio");
            }

            @Override
            public void onRecordCancel() {
                MLog.d("zalbert", "onCancelRecord");
                presenter.notifyInputEnd("audio");
            }

            @Override
            public void onRecordStart(String audioPath) {
                MLog.d("zalbert", "onStartRecord");
                presenter.notifyInputStart("audio");

                // Starting a recording stops any clip that is playing, so playback and recording
                // do not overlap.
                if (chatAdapter != null) {
                    chatAdapter.stopPlaying();
                }
            }

            @Override
            public void onRecordFinish(String filePath, long duration) {
                MLog.d("zalbert", "onFinishRecord : path =" + filePath + "---duration = " + duration);
                // Ends the audio input state before sending, so the typing status is cleared even
                // if the send fails.
                presenter.notifyInputEnd("audio");
                presenter.sendAudio(filePath, duration);
            }

        });

        chatInput.setCallback(chatInputListener);
        chatInput.setAudioFromType(ChatType.NORMAL_CHAT);

        giftView.setCallback(giftListener);
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.view_top_right, clickListener);
        setViewOnClick(R.id.iv_close_tip, clickListener);
        setViewOnClick(R.id.cl_intimacy, clickListener);
        setViewOnClick(R.id.tv_follow, clickListener);
        setViewOnClick(R.id.iv_close_follow, clickListener);
        setViewOnClick(liftUserButton, clickListener);
        setViewOnClick(selectTopicButton, clickListener);
        setViewOnClick(R.id.ll_reward_guide, clickListener);
        setViewOnClick(R.id.atv_new_message, clickListener);
        setViewOnClick(R.id.tv_guide_profile_button, clickListener);
        setViewOnClick(R.id.iv_close_guide_profile, clickListener);
        messageList.addOnScrollListener(scrollListener);
        p2pChatTip.setOnClickListener(clickListener);
        setViewOnClick(R.id.iv_love_tree_tag, clickListener);

        setViewOnClick(R.id.cl_live_enter, clickListener);

        // The fast-reply strip reports taps to onReply on this widget.
        if (null != fastReplyView) {
            fastReplyView.setCallback(this);
        }
    }

    @Override
    public void onReply(ChatListDM list) {
        if (null == list) {
            return;
        }
        // Cancels pending scrolls and marks the chat hidden before the router opens the other
        // conversation, so no queued scroll fires on this list afterwards.
        if (null != chatInput) {
            chatInput.setUsers(userForm.userid, presenter.getCurrentUser().getId());
        }
        scrollHandler.removeMessages(scrollMessageWhat);
        presenter.setChatVisible(false);
        presenter.getRouter().openChat(list.getUserId());
    }

    @Override
    public void onMessageClick(View view, int position) {
        // Dispatches by message type. Audio playback is refused while the media state manager
        // reports busy.
        ChatMsgDM msg = presenter.getMessage(position);
        if (msg == null) {
            return;
        }
        if (msg.isAudio()) {
            if (MediaStateManager.getInstance().isBusy()) {
                return;
            }
            playAudio(position, view);
        } else if (msg.isImage()) {
            showImagePreview(position);
        } else if (msg.isDialogVideo()) {
            requestDialogMedia("video");
        } else if (msg.isDialogAudio()) {
            requestDialogMedia("audio");
        } else if (msg.isRedPacket()) {
            openRedPacket(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Handles the touch on the main thread. The input sees it first, and any touch outside the
        // topic animation, the topic button and the lift button hides those two buttons. The event
        // is always passed on to the parent's dispatch.
        if (chatInput != null) {
            ThreadManager.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (chatInput != null) {
                        chatInput.handleTouch(event);
                        boolean touchTopic = isViewTouched(chatInput.getSvgaTopic(), event.getRawX(), event.getRawY());
                        boolean touchSelectTopic = isViewTouched(selectTopicButton, event.getRawX(), event.getRawY());
                        boolean touchLiftUser = isViewTouched(liftUserButton, event.getRawX(), event.getRawY());
                        boolean isGoneViews = touchTopic || touchSelectTopic || touchLiftUser;
                        if (!isGoneViews) {
                            CommonHelper.postOnView(selectTopicButton, new Runnable() {
                                @Override
                                public void run() {
                                    setVisibility(selectTopicButton, View.INVISIBLE);
                                    setVisibility(liftUserButton, View.INVISIBLE);
                                }
                            });
                        }
                    }

                }
            });
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断点击位置是否在指定View范围内
     *
     * @param view
     * @param xTouch
     * @param yTouch
     * @return
     */
    public final boolean isViewTouched(View view, float xTouch, float yTouch) {
        // Compares raw screen coordinates with the view's on-screen rectangle, built from its
        // measured size. Edges count as inside, so a touch exactly on the right edge returns true;
        // a null view is never touched.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Get x,y position of the top-left corner
        int xLeft = location[0];
        int yTop = location[1];
        int xRight = xLeft + view.getMeasuredWidth();
        int yBottom = yTop + view.getMeasuredHeight();

        return yTouch >= yTop && yTouch <= yBottom && xTouch >= xLeft && xTouch <= xRight;

    }

    /**
     * Hides the banner, reward guide and live entrance when scrolling starts, restores them when
     * it stops, and rescales gift rows on every scroll step.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // For a vertical list dx is 0, so this needs a step of more than 50 px; smaller steps
            // only rescale gifts. When the other user is unknown, the method returns before
            // rescaling on that step.
            if (Math.abs(dx - dy) > 50 && !isScrolling) {
                isScrolling = true;
                ViewAnimHelper.animateVisible(bannerLayout, false);
                ViewAnimHelper.animateVisible(rewardGuideLayout, false);
                User personInfo = presenter.getOtherUser();
                if (null == personInfo) {
                    return;
                }
                if (personInfo.getLive_status() == 1) {
                    ViewAnimHelper.animateVisible(liveEnterLayout, false);
                }
            }
            updateGiftViews();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isScrolling) {
                    isScrolling = false;
                    ViewAnimHelper.animateVisible(bannerLayout, true);
                    ViewAnimHelper.animateVisible(rewardGuideLayout, true);
                    User personInfo = presenter.getOtherUser();
                    if (null == personInfo) {
                        return;
                    }
                    if (personInfo.getLive_status() == 1) {
                        ViewAnimHelper.animateVisible(liveEnterLayout, true);
                    }
                }

                // Hides the new-message badge once scrolling stops at the bottom.
                if (isMessageListAtEnd()) {
                    setVisibility(R.id.atv_new_message, View.GONE);
                }
            }
        }
    };

    @Override
    public void scrollMessages(boolean force, boolean scrollToBottom) {
        if (messageList == null) {
            return;
        }
        // While the list is detached, the call retries every 200 ms until it is attached; both
        // branches then go through updateScrollPosition with the force flag.
        if (!messageList.isAttachedToWindow()) {
            ThreadManager.getInstance().main().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollMessages(force, scrollToBottom);
                }
            }, 200);
            return;
        }
        if (scrollToBottom) {
            updateScrollPosition(force);
        } else {
            updateScrollPosition(force);
        }
    }

    @Override
    public void closeGiftView() {
        // Shows and refreshes the gift panel and hides the topic and lift buttons; nothing happens
        // once the gift view has been released.
        if (giftView != null) {
            giftView.showPanel();
            giftView.refresh();
            hideInputButtons();
        }
    }

    @Override
    public void showMoreMenu(int sealType) {
        if (presenter.getOtherUser() == null) {
            return;
        }
        chatListItem = ChatListDM.findByUserId(presenter.getOtherUserId());   // as stored now: a pin saves it whole, with a remark made since
        // Items are added in display order. The pin item appears only when a chat list row exists:
        // a status of 1 shows the cancel_top text, and any other status shows open_top.
        List<MenuItem> items = new ArrayList<MenuItem>();
        items.add(new MenuItem(getString(R.string.add_remark), "add_remark", -1));
        if (null != chatListItem) {
            items.add(new MenuItem(getString(chatListItem.getStatus() != 1 ? R.string.open_top : R.string.cancel_top), "setting_top", -1));
        }
        items.add(new MenuItem(getString(R.string.find_data), "look_person_info", -1));
        items.add(new MenuItem(getString(presenter.getOtherUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));

        // A value of 1 adds the feed_forbidden option, 0 adds feed_unforbidden, and any other
        // value, such as the -1 from getUserFeedSealStatus, leaves the item out. The value travels
        // as item data to moreMenuListener.
        if (sealType == 1) {
            items.add(new MenuItem(getString(R.string.feed_forbidden), "feed_forbidden", -1, Integer.valueOf(sealType)));
        } else if (sealType == 0) {
            items.add(new MenuItem(getString(R.string.feed_unforbidden), "feed_forbidden", -1, Integer.valueOf(sealType)));
        }

        items.add(new MenuItem(getString(R.string.report), "report", -1));
        items.add(new MenuItem(getString(presenter.getOtherUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        items.add(new MenuItem(getString(R.string.cancel), "cancle", -1));
        ActionDialog dialog = new ActionDialog(mActivity, items);
        dialog.setOnItemClickListener(moreMenuListener);
        dialog.show();
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Creates the presenter and image loader lazily, so repeated calls return the same
        // instances.
        if (null == presenter) {
            presenter = new ChatPresenter(this);
        }
        if (null == imageLoader) {
            imageLoader = new ImageLoader(-1);
        }
        return presenter;
    }

    @Override
    public void getQuickRepliesSuccess() {
        // Shows quick replies only when the other user allows them; the list comes from the
        // presenter after it has loaded them.
        if (presenter.getOtherUser() == null || !presenter.getOtherUser().isShow_quick_reply()) {
            return;
        }
        if (null != chatInput) {
            chatInput.setShowReplyList(true);
        }
        List<QuickReply> list = presenter.getQuickReplies();
        setReplyList(list);
    }

    public void getUserFeedSealStatus() {
        // Users at noble level 8 or above ask the presenter for the current seal status; everyone
        // else gets the menu at once, without the forbid item.
        if (presenter.getCurrentUser().getNoble_level() >= 8) {
            presenter.requestFeedSealStatus();
        } else {
            showMoreMenu(-1);
        }
    }

    /**
     * 显示 图片预览
     *
     * @param position
     */
    public final void showImagePreview(int position) {
        try {
            // Asks the presenter for image messages using the tapped message's creation time, or
            // the current time if the message is missing. It then opens the previewer at the
            // tapped image's index, or at 0 when that image is not in the list.
            ChatMsgDM msgDM = presenter.getMessage(position);
            // 获取聊天记录中所有的图片列表
            long createTime = System.currentTimeMillis();
            if (msgDM != null) {
                createTime = msgDM.getCreated_at();
            } else {
                MLog.i("chat", "showImages get item is null");
            }
            List<ChatMsgDM> images = presenter.getImageMessages(createTime);

            List<LocalMedia> list = new ArrayList<LocalMedia>();

            int index = 0;
            for (int i = 0; i < images.size(); i++) {

                if (msgDM != null &&
                        TextUtils.equals(msgDM.getId(), images.get(i).getId())) {
                    index = i;
                }

                LocalMedia media = new LocalMedia();
                media.setMimeType("image/jpeg");
                media.setPath(images.get(i).getImage().getBig_url());
                list.add(media);
                MLog.i(logTag, "PictureSelectUtil.preview image path " + images.get(i).getImage().getBig_url() + " created_at:" + images.get(i).getCreated_at());
            }

            MLog.i(logTag, "PictureSelectUtil.preview image size:" + list.size());
            PictureSelectUtil.preview(index, list);
        } catch (Exception e) {
            MLog.i("chat image ", e.getMessage());
        }

    }

    public final void updateLiveStatus(User user) {
        if (user == null) {
            return;
        }
        // Requires both live status 1 and a non-empty live URL. Otherwise the entrance is made
        // INVISIBLE, so it keeps its space in the layout.
        if (user.getLive_status() == 1 && !TextUtils.isEmpty(user.getLive_url())) {
            liveEnterLayout.setVisibility(VISIBLE);
            if (liveBorderSvga != null) {
                liveBorderSvga.loadSvga(user.getLive_avatar_url());
            }
            if (!TextUtils.isEmpty(user.getAvatar_url())) {
                imageLoader.displayImage(user.getAvatar_url(), liveAvatar);
            }
        } else {
            liveEnterLayout.setVisibility(INVISIBLE);
        }
    }

    public void scrollToLatest() {
        MLog.i("ansen", "");
        // The last adapter position adds the presenter's extra rows after the messages: 10
        // messages and 1 extra row give 10. The list first jumps to 9 so the smooth scroll to 10
        // is short. The jump needs the position to be at least 2; with 1 message and no extra
        // rows, only the smooth scroll to 0 runs, and an empty list scrolls nowhere.
        int posi = presenter.getMessages().size() - 1 + presenter.getExtraItemCount();
        if (posi - 1 > 0) {
            messageList.scrollToPosition(posi - 1);
        }
        if (posi >= 0) {
            messageList.smoothScrollToPosition(posi);
        }
    }


    public void showDialogButtons(List<DialogButton> list) {

        List<MenuItem> items = new ArrayList<MenuItem>();
        // Builds one menu row per button, with a lock icon when locked, a bracketed price when
        // given and the type as key, then adds a trailing cancel row. Choices go to
        // moreMenuListener.
        for (DialogButton dialogButton : list) {

            MenuItem menuItem = new MenuItem(dialogButton.getTitle(), getResources().getColor(R.color.black_color));

            if (dialogButton.isIs_lock()) {
                menuItem.setIcon(R.mipmap.icon_dialog_status_lock);
            }
            if (!TextUtils.isEmpty(dialogButton.getPrice_text())) {
                menuItem.setSubText("(" + dialogButton.getPrice_text() + ")");
            }
            if (!TextUtils.isEmpty(dialogButton.getType())) {
                menuItem.setKey(dialogButton.getType());
            }
            items.add(menuItem);
        }
        items.add(new MenuItem("取消", getResources().getColor(R.color.other_color)));

        ActionDialog dialog = new ActionDialog(mActivity, items);
        dialog.setOnItemClickListener(moreMenuListener);
        dialog.show();

    }

    /**
     * 开始骰子游戏
     */
    public final void startDiceGame() {
        // Debounces taps before asking the presenter to start game type 16.
        if (ClickGuard.isFastClick()) {
            return;
        }
        presenter.startGame(16);
    }

    public final void hideInputButtons() {
        setVisibility(selectTopicButton, View.INVISIBLE);
        setVisibility(liftUserButton, View.INVISIBLE);
    }





    /**
     * 打开相机，拍照
     */
    public void openCamera() {
        // The camera is not opened while another media session is busy.
        if (MediaStateManager.getInstance().isBusy()) {
            return;
        }
        PictureSelectUtil.openCamera();
    }

    @Override
    public void openUserInfo(int position) {
        presenter.getRouter().openUserDetail(presenter.getMessage(position).getSender_id());
    }

    public void hideFollowGuide() {
        // Plays the exit animation and makes the bubble invisible only when it ends.
        // clearAnimation first cancels any running animation so the new one starts cleanly.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.top_dialog_exit);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(followLayout, View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        followLayout.clearAnimation();
        followLayout.startAnimation(anim);
    }

    @Override
    public void hideFollowLayoutIfShown() {
        if (null != followLayout && followLayout.isShown()) {
            hideFollowGuide();
        }
    }

    @Override
    public void onMessageSendFailed(String message) {
        // Re-syncs state with the presenter and closes the reply dialog before showing the error
        // text.
        presenter.syncStatus();
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
        showToast(message);
    }

    @Override
    public void onAudioLoaded(int position) {
        if (layoutManager == null) {
            return;
        }
        // Hides the row's loading spinner, and starts playback if this is the clip the user last
        // tapped.
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            if (view.findViewById(R.id.progress_status) != null) {
                setVisibility(view.findViewById(R.id.progress_status), GONE);
            }
        }
        if (playingIndex == position) {
            playAudio(position, view);
        }
    }

    @Override
    public void onUserUpdated(User personInfo) {
        setText(R.id.txt_top_center, personInfo.getShowName());
        // Also updates the stored chat list row and closes the remark dialog, since a submitted
        // remark ends up here.
        ChatListDM.updateUserInfo(personInfo);
        if (remarkDialog != null) {
            remarkDialog.dismiss();
        }
    }



    /**
     * Forwards input bar events to the presenter: sending, typing state, menus, panels and the
     * topic guide.
     */
    public ChatInput2.Callback chatInputListener = new ChatInput2.Callback() {
        @Override
        public void onSendText(int time, String content, String path) {
            // Debounced. After sending, it clears the text field and resets the input state to 0.
            if (ClickGuard.isFastClick()) {
                return;
            }
            presenter.sendTextMessage(content);
            if (chatInput != null) {
                chatInput.getEtContent().setText("");
            }
            presenter.updateInputState(0);
        }

        @Override
        public void onSendEmoticon(EmoticonImage emoticon) {
            presenter.sendEmoticon(emoticon);
        }

        @Override
        public void onTextChanged(CharSequence content) {
            // An empty field ends the text typing state; any other content reports typing.
            if (TextUtils.isEmpty(content)) {
                presenter.notifyInputEnd("text");
            } else {
                presenter.notifyTyping();
            }
        }

        @Override
        public void onMenuClick() {
            presenter.openMenu();
        }

        @Override
        public void onShortcutClick() {
            presenter.getRouter().openShortcut();
        }

        @Override
        public void onLayoutChanged() {
            scheduleScrollDelayed();
        }

        @Override
        public void onInputClick() {
            presenter.notifyTyping();
        }

        @Override
        public void onTopicGroupClick() {
            if (presenter.getOtherUser() == null) {
                return;
            }
            presenter.getRouter().openDialog(ChatTopicGroupActivityDialog.class, presenter.getOtherUser());
        }

        @Override
        public void onKeyboardChanged(boolean shown) {
            if (shown) {
                showQuickReplyList();
            } else {
                setVisibility(quickReplyList, false);
            }
        }

        @Override
        public void onPanelHidden() {
            // Resets the input state and ends text typing. If the gift menu hid the keyboard,
            // giftShowing is set, so the gift panel opens here, after the keyboard is gone.
            presenter.updateInputState(0);
            presenter.notifyInputEnd("text");

            if (giftShowing) {
                giftShowing = false;
                closeGiftView();
            }
        }

        @Override
        public void onPanelShown(View view) {
            // Only the emoticon panel counts as starting text input; any panel triggers a delayed
            // scroll.
            if (view.getId() == R.id.el_emoticon_panel) {
                presenter.notifyInputStart("text");
            }
            onLayoutChanged();
        }

        @Override
        public void onTopicSvgaShown(SVGAImageView svgaTopic) {
            // Men never see the topic animation. For everyone else, the highlight guide is shown
            // once, tracked by the SHOW_TOPIC_GUIDE preference; it is posted so the animation view
            // is laid out before it is highlighted.
            if (presenter.getCurrentUser().isMan()) {
                setVisibility(svgaTopic, GONE);
                return;
            }
            if (SPManager.getInstance().getUserIdBoolean("SHOW_TOPIC_GUIDE", true)) {
                SPManager.getInstance().putUserIdBoolean("SHOW_TOPIC_GUIDE", false);
                GuideHelper guide = new GuideHelper(getActivity());
                svgaTopic.post(new Runnable() {
                    @Override
                    public void run() {
                        guide.addHighlight(svgaTopic, new AnchorComponent(R.layout.guide_topic_guide_f, R.id.iv_point));
                        guide.setShape(GuideShape.Circle)
                                .setOnDismissListener(new GuideView.OnDismissListener() {
                                    @Override
                                    public void dismiss() {

                                    }
                                }).apply();
                        guide.show();
                    }
                });
            }
        }


        @Override
        public void onExtraOpen() {
            ChatInputCallbackDefaults.onExtraOpen(this);
        }

        @Override
        public void onExtraClose() {
            ChatInputCallbackDefaults.onExtraClose(this);
        }
    };


    /**
     * Schedules a scroll only when the list's height changes, for example when the keyboard opens;
     * changes to width or position alone are ignored.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (bottom - top != oldBottom - oldTop) {
                scheduleScrollDelayed();
            }
        }
    };

    /**
     * Uses a 100 ms delay, shorter than the 300 ms used for data updates; the check in
     * scheduleScroll keeps only the first pending scroll.
     */
    public void scheduleScrollDelayed() {
        scheduleScroll(100);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Stops the pull-to-refresh spinner when a request completes.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MLog.d("humian", "resultCode:" + resultCode + " requestCode:" + requestCode);
        // Handles only successful results; cancelled ones are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Code 15 matches the image picker started from the menu and sends every picked image.
        // Code 909 sends only the first pick, named by joining its width and height, so 720 and
        // 1280 give "7201280". Code 31 only re-syncs.
        if (requestCode == 15) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(intent);
            if (selectList != null && selectList.size() > 0) {
                presenter.sendImages(selectList);
            }
        } else if (requestCode == 909) {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(intent);
            if (selectList == null || selectList.size() <= 0) {
                return;
            }
            LocalMedia selectImg = selectList.get(0);
            String imgName = selectImg.getWidth() + "" + selectImg.getHeight();
            presenter.sendCustomImage(selectImg.getPath(), imgName);
        } else if (requestCode == 31) {
            presenter.syncStatus();
        }

    }


    /**
     * Returns true when the list cannot scroll further down or is missing; it applies the same
     * test as isScrolledToBottom.
     */
    public boolean isMessageListAtEnd() {
        if (messageList == null) {
            return true;
        }
        // 如果can't scroll to the bottom，返回 true
        if (!messageList.canScrollVertically(1)) {
            return true;
        }
        // 可滚动则说明不在底部
        return false;
    }

    public void setReplyList(List<QuickReply> list) {
        // Shows the list and sets its data only once initQuickReplyList has created the adapter.
        if (null != quickReplyAdapter) {
            setVisibility(quickReplyList, VISIBLE);
            quickReplyAdapter.setData(list);
        }
    }

    @Override
    public void onReplyRequest(ChatMsgDM model) {
        // A non-empty create tip blocks saving and is shown instead. Audio length limits apply
        // only when they are above 0: with a maximum of 60, a 75-second clip is rejected, and with
        // a minimum of 0 no lower bound is checked.
        if (presenter.getQuickReplyConfig() == null) {
            return;
        }
        if (!TextUtils.isEmpty(presenter.getQuickReplyConfig().getCreate_tip())) {
            showToast(presenter.getQuickReplyConfig().getCreate_tip());
            return;
        }
        if (model.isAudio()) {
            Audio audio = model.getAudio();
            if (presenter.getQuickReplyConfig().getMax_duration() > 0 && audio.getDuration() > presenter.getQuickReplyConfig().getMax_duration()) {
                showToast("快捷语音不能超过" + presenter.getQuickReplyConfig().getMax_duration() + "");
                return;
            }
            if (presenter.getQuickReplyConfig().getMin_duration() > 0 && audio.getDuration() < presenter.getQuickReplyConfig().getMin_duration()) {
                showToast("快捷语音不能少于" + presenter.getQuickReplyConfig().getMin_duration() + "");
                return;
            }
        }
        // Creates the dialog once and reuses it. Limits and message are reset on every request, so
        // the dialog always reflects the current config.
        if (replyDialog == null) {
            replyDialog = new ReplyDialog(getActivity(), replyDialogListener);
            replyDialog.setTitleText("");
        }
        replyDialog.setLimits(presenter.getQuickReplyConfig().getRemark_tip(), presenter.getQuickReplyConfig().getMax_length(), presenter.getQuickReplyConfig().getMin_length());
        replyDialog.setMessage(model);
        replyDialog.show();
    }


    public boolean showFastReplyGuide() {
        // Shown once, tracked by the SHOW_REPLY_GUIDE_ALLX preference, and only when the quick
        // reply list is visible with at least two items. Returns true when it was shown, so the
        // back and close handlers stop there instead of leaving the chat.
        if (!SPManager.getInstance().getUserIdBoolean("SHOW_REPLY_GUIDE_ALLX", true) || quickReplyList == null || quickReplyList.getVisibility() != VISIBLE
                || quickReplyAdapter.getItemCount() <= 1) {
            return false;
        }
        SPManager.getInstance().putUserIdBoolean("SHOW_REPLY_GUIDE_ALLX", false);
        setVisibility(R.id.v_bottom_fast_rely_guide, VISIBLE);
        setVisibility(R.id.iv_bottom_fast_rely_guide_finger, VISIBLE);
        imageLoader.displayImageRes(R.mipmap.icon_quick_reply_guide, (ImageView) findViewById(R.id.iv_bottom_fast_rely_guide_finger));
        setViewOnClick(R.id.v_bottom_fast_rely_guide, new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideQuickReplyGuide();
            }
        });
        setViewOnClick(R.id.iv_bottom_fast_rely_guide_finger, new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideQuickReplyGuide();
            }
        });
        return true;
    }

    @Override
    public void showLoveTreeTip(LoveTree loveTree) {
        LoveTreeTipDialog dialog = new LoveTreeTipDialog(getContext(), loveTree.getTip_popup());
        dialog.show();
    }

    public final void updateUnreadCount() {
        // Counts unread chats on the io thread, then posts the badge update to the badge view.
        // Counts above 99 show "99+" (120 does), and 0 hides the badge.
        ThreadManager.getInstance().io().execute(new Runnable() {
            @Override
            public void run() {
                final int unreadCount = ChatListDM.getChatUnreadCount();
                if (MLog.debug) {
                    MLog.d(logTag, "unreadcount:" + unreadCount);
                }
                CommonHelper.postOnView(unreadCountView, new Runnable() {
                    @Override
                    public void run() {
                        if (unreadCount > 0) {
                            unreadCountView.setVisibility(View.VISIBLE);
                            if (unreadCount > 99) {
                                unreadCountView.setText("99+");
                            } else {
                                unreadCountView.setText(unreadCount + "");
                            }

                        } else {
                            unreadCountView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    public void startGuessingGame() {
        // Debounces taps before asking the presenter to start game type 15.
        if (ClickGuard.isFastClick()) {
            return;
        }
        presenter.startGame(15);

    }

    @Override
    public void onRangeInserted(int positionStart, int itemCount) {
        if (chatAdapter != null) {
            chatAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onDataChanged(boolean loadMore) {
        // Tests for the bottom before the footer refresh, so the result reflects where the user
        // was before new content arrived. A scroll follows only when loading more while at the
        // bottom.
        final boolean atBottom = isScrolledToBottom();
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
        if (atBottom && loadMore) {
            scheduleScroll(300);
        }
    }

    @Override
    public void onRedPacketClick(RedPacket redPacket, int index) {
        redPacketPosition = index;
        // Packets already opened and packets sent by the current user go straight to the client
        // page. Only a fresh packet from the other user shows the opening dialog, whose onOpen
        // uses redPacketPosition.
        if (redPacket.getStatus() != 0 || presenter.getMessage(index).isSelfSend()) {
            presenter.openWeex(redPacket.getClient_url());
            return;
        }
        new RedPacketDialog(getContext(), redPacket).setPacket(presenter.getOtherUser().getNickname(), presenter.getMessage(index).getContent()).setListener(new RedPacketDialog.Listener() {
            @Override
            public void onOpen(RedPacket redPacket) {
                presenter.receiveRedPacket(redPacket, redPacketPosition);
            }

            @Override
            public void onResult(int code, String message, String data) {
                RedPacketListenerDefaults.onResult(this, code, message, data);
            }
        }).show();
    }

    /**
     * A missing list counts as being at the bottom, so callers scroll or hide the badge by
     * default.
     */
    public boolean isScrolledToBottom() {
        if (messageList == null) {
            return true;
        }
        // 如果can't scroll to the bottom，返回 true
        if (!messageList.canScrollVertically(1)) {
            return true;
        }
        // 可滚动则说明不在底部
        return false;
    }

    /**
     * 按位置缩放列表中的礼物消息
     */
    public final void updateGiftViews() {
        // Walks only the rows currently on screen, maps each to its adapter position, and scales
        // those whose message is a non-null gift.
        int childCount = messageList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = messageList.getChildAt(i);
            int position = messageList.getChildAdapterPosition(childAt);
            ChatMsgDM msgDM = presenter.getMessage(position);
            if (msgDM != null && msgDM.isGift()) {
                scaleGiftItem(childAt, msgDM);
            }
        }
    }

    @Override
    public void onUserLoaded(User user) {
        // Updates the live entrance even for a null user; everything after this needs a usable
        // activity and a user.
        updateLiveStatus(user);
        if (!Util.isActivityUseable(getActivity()) || user == null) {
            return;
        }
        // Re-syncs state with the presenter before the header is filled.
        presenter.syncStatus();
        setText(titleView, user.getShowName());
        IntimacyInfo intimacyInfo = user.getIntimacy_info();
        // With intimacy text, the intimacy bar replaces the centre title; without it, the centre
        // title comes back.
        if (intimacyInfo != null && !TextUtils.isEmpty(intimacyInfo.getIntimacy_text())) {
            showIntimacyInfo(user, intimacyInfo);
        } else {
            setVisibility(R.id.ll_center, VISIBLE);
            setVisibility(R.id.cl_intimacy, GONE);
        }
        if (!user.isHidden_dialog_icon()) {
            showCallGuideSvga();
        }
        UserDynamic dynamic = user.getNewest_feed();
        if (dynamic != null) {
            presenter.showNewestFeed(dynamic);
        }
        showFollowGuide(user.isGuide_follow());

        if (!TextUtils.isEmpty(user.getLocation_text())) {
            setText(R.id.tv_distance, user.getLocation_text());
            setVisibility(R.id.tv_distance, VISIBLE);
        } else {
            setVisibility(R.id.tv_distance, GONE);
        }
        presenter.setSupportLoveTree(user.isIs_support_love_tree());
        if (chatInput != null) {
            chatInput.setHint(user.getChat_placeholder());
            chatInput.setSupportLoveTree(user.isIs_support_love_tree());
        }
        if (!TextUtils.isEmpty(user.getChat_assistant_menu_svga_url())) {
            if (chatInput != null) {
                chatInput.setAssistantMenuSvga(user.getChat_assistant_menu_svga_url());
            }
        }

        // A sealed account gets a notice, and confirming it finishes the screen through
        // sealDialogListener.
        if (user.isSealAccount()) {
            SealDialog dialog = new SealDialog(getContext(), user.getStatus_text());
            dialog.setConfirmText(getString(R.string.got_it));
            dialog.setListener(sealDialogListener);
            dialog.show();
        }
        // Blurs the loaded avatar into the background only when the launch form had no avatar,
        // since onAfterCreate has already blurred the form's avatar otherwise.
        if (userForm != null && TextUtils.isEmpty(userForm.getAvatar_url()) && !TextUtils.isEmpty(user.getAvatar_url())) {
            final ImageLoader loader = new ImageLoader(-1);
            loader.downloadImage(user.getAvatar_url(), true, new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap bitmap) {
                    if (bitmap != null) {
                        Bitmap newbitmap = loader.blurBitmap(getContext(), bitmap, bitmap.getWidth(), bitmap.getHeight());
                        if (newbitmap != null) {
                            chatBackground.setImageBitmap(newbitmap);
                        }
                    }
                }
            });
        }
        List<String> chatTopTags = user.getChat_top_tags();
        if (chatTopTags != null && chatTopTags.size() > 0) {

            // Rebuilds the tag row. Each tag image is 16 dp high, and every tag after the first
            // gets a 5 dp left margin.
            topTagLayout.removeAllViews();
            for (int i = 0; i < chatTopTags.size(); i++) {
                String tag = chatTopTags.get(i);
                ImageView tagImage = new ImageView(getContext());
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayHelper.dp2px(16));
                if (i != 0) {
                    ((LinearLayout.LayoutParams) params).leftMargin = DisplayHelper.dp2px(5);
                }
                tagImage.setLayoutParams(params);
                imageLoader.displayImage(tag, tagImage);
                topTagLayout.addView(tagImage);
            }

        }
        // Sets or clears the reward guide field, which also decides whether the scroll listener
        // hides and shows it. The progress bar uses the denominator as its maximum and the
        // molecule as its value, for example 3 of 10.
        if (user.getChat_reward_guide() != null) {
            rewardGuideLayout = (LinearLayout) findViewById(R.id.ll_reward_guide);
            setVisibility(R.id.ll_reward_guide, VISIBLE);
            ChatRewardGuide rewardGuide = user.getChat_reward_guide();
            displayImageWithCacheable(R.id.iv_reward_guide, rewardGuide.getImage_url(), -1);
            rewardProgress.setMax(rewardGuide.getDenominator());
            rewardProgress.setProgress(rewardGuide.getMolecule());
        } else {
            rewardGuideLayout = null;
        }
        setRedPacketProgress(user.getSystem_red_packet_progress());
        // The server's anti-fraud tip replaces the default text set in onCreateContent only when
        // it is present.
        if (!TextUtils.isEmpty(user.getAnti_fraud_tip())) {
            p2pChatTip.setText(Html.fromHtml(user.getAnti_fraud_tip()));
        }
        if (user.getGuide_update_profile() != null) {
            showGuideProfile(user.getGuide_update_profile());
        }
        // Runs the voice-reply animation here only when quick replies are off and the audio guide
        // is on.
        if (!user.isShow_quick_reply() && user.isShow_audio_guide()) {
            showVoiceReplyGuide();
        }

        LoveTreeTag loveTreeTag = user.getLove_tree_tag();
        if (loveTreeTag != null) {
            // A missing tag makes the image INVISIBLE, so it keeps its space.
            setVisibility(R.id.iv_love_tree_tag, VISIBLE);
            displayImageWithCacheable(R.id.iv_love_tree_tag, loveTreeTag.getTag_url(), -1);
        } else {
            setVisibility(R.id.iv_love_tree_tag, INVISIBLE);
        }
    }

    @Override
    public void addFastReplyMessage(ChatMsgDM message) {
        // Adds fast reply messages only for users who are not men, matching the strip hidden for
        // men in onCreateContent.
        if (fastReplyView != null && !presenter.getCurrentUser().isMan()) {
            fastReplyView.addMessage(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a pending action in the launch form before running it, so it fires once: "gift"
        // opens the gift panel and "love_tree" opens the love tree.
        if (userForm != null && TextUtils.equals(userForm.action, "gift")) {
            userForm.action = "";
            closeGiftView();
        } else if (userForm != null && TextUtils.equals(userForm.action, "love_tree")) {
            userForm.action = "";
            presenter.openLoveTree();
        }
        presenter.checkUnread();
        // Passes whether this is the first resume, then clears the flag so later resumes report
        // false.
        presenter.onViewResume(firstResume);
        firstResume = false;
        if (fastReplyView != null) {
            fastReplyView.resume();
        }
        if (chatInput != null) {
            chatInput.resume();
        }
        if (bannerSlider != null) {
            bannerSlider.startAutoCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshHandle) {
        presenter.loadMoreMessages();
    }

    @Override
    public void onDestroy() {
        // Tears down in this order: presenter, recorder registration, base class, event
        // subscription, pending scrolls, router, views and adapter.
        presenter.release();
        VoiceRecordManager.Companion.getInstance().unregister(ChatType.NORMAL_CHAT.getValue());
        super.onDestroy();
        MLog.i("chat", " ondestroy \u79bb\u5f00\u4e86\u804a\u5929\u9875\u9762 " + presenter.getOtherUserId());
        EventBus.getDefault().unregister(this);
        scrollHandler.removeMessages(scrollMessageWhat);
        presenter.getRouter().clear();
        releaseResources();
        if (chatAdapter != null) {
            chatAdapter.release();
        }
        chatAdapter = null;
        if (fastReplyView != null) {
            fastReplyView.destroy();
        }
    }


    /**
     * Routes taps on the header, bubbles, guides and live entrance by view id; ids not listed do
     * nothing.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onClick(View v) {
            // The lift action hides both floating buttons before asking the presenter to act.
            if (v.getId() == R.id.iv_lift_user) {
                presenter.getOtherUser();
                setVisibility(liftUserButton, View.INVISIBLE);
                setVisibility(selectTopicButton, View.INVISIBLE);
                presenter.liftUser();
            } else if (v.getId() == R.id.iv_select_topic) {
                if (presenter.getOtherUser() == null) {
                    return;
                }
                TopicDialog topicDialog = new TopicDialog(getActivity(), String.valueOf(presenter.getOtherUser().getId()));
                topicDialog.setListener(topicDialogListener);
                topicDialog.show();
            } else if (v.getId() == R.id.view_top_left) {
                // When the quick-reply guide can still be shown, the first tap only shows it; the
                // next tap closes the chat and finishes.
                if (!showFastReplyGuide()) {
                    closeChat();
                    finish();
                }
            } else if (v.getId() == R.id.view_top_right) {
                if (presenter.getOtherUser() == null) {
                    return;
                }
                MLog.d("humian", "" + presenter.getOtherUser());
                // Opens the more menu, after fetching the seal status for users at the higher
                // noble level.
                getUserFeedSealStatus();
            } else if (v.getId() == R.id.iv_close_tip) {
                // 关闭提示按钮不做处理
            } else if (v.getId() == R.id.cl_intimacy) {
                if (presenter.getOtherUser() != null && presenter.getOtherUser().getIntimacy_info() != null) {
                    presenter.openIntimacyUrl(presenter.getOtherUser().getIntimacy_info().getClick_url());
                }
            } else if (v.getId() == R.id.tv_follow) {
                presenter.toggleFollow();
            } else if (v.getId() == R.id.iv_close_follow) {
                hideFollowGuide();
                // Closing the follow bubble also reports the dismissal to the server as a
                // guide_follow action.
                ServiceCenter.getInstance().reportAction(String.valueOf(presenter.getOtherUserId()), "guide_follow", "guide_follow", 0, null);
            } else if (v.getId() == R.id.atv_new_message) {
                setVisibility(R.id.atv_new_message, View.GONE);
                scheduleScroll(300);
            } else if (v.getId() == R.id.ll_reward_guide) {
                if (presenter.getOtherUser() == null || presenter.getOtherUser().getChat_reward_guide() == null) {
                    return;
                }
                ChatRewardGuide guide = presenter.getOtherUser().getChat_reward_guide();
                new RewardGuideDialog(getContext(), guide).show();
            } else if (v.getId() == R.id.tv_guide_profile_button) {
                if (presenter.getOtherUser() == null || presenter.getOtherUser().getGuide_update_profile() == null) {
                    return;
                }
                presenter.getRouter().openUrl(presenter.getOtherUser().getGuide_update_profile().getClick_url());
                setVisibility(R.id.rl_guide_profile, GONE);
            } else if (v.getId() == R.id.iv_close_guide_profile) {
                setVisibility(R.id.rl_guide_profile, GONE);
            } else if (v.getId() == R.id.tv_p2p_chat_tip) {
                User user = presenter.getOtherUser();
                if (user == null) {
                    return;
                }
                presenter.getRouter().openUrl(user.getComplain_url());
            } else if (v.getId() == R.id.iv_love_tree_tag) {
                User user = presenter.getOtherUser();
                if (user == null) {
                    return;
                }
                LoveTreeTag loveTreeTag = user.getLove_tree_tag();
                if (loveTreeTag == null) {
                    return;
                }
                presenter.getRouter().openUrl(loveTreeTag.getClient_url());
            } else if (v.getId() == R.id.cl_live_enter) {
                User user = presenter.getOtherUser();
                if (user == null) {
                    return;
                }
                // Wraps the other user's room in a one-room list response so the router can open
                // the live room screen.
                List<Room> items = new ArrayList<>();
                items.add(user.toRoom());
                LiveRoomP response = new LiveRoomP();
                response.setRooms(items);
                presenter.getRouter().openLiveRoom(response);
            }
        }

        @Override
        public void onNormalClick(View v) {
        }
    };

    /**
     * Sends a chosen topic as a "topic" text, and hides both floating buttons when the dialog
     * closes.
     */
    public TopicDialog.Listener topicDialogListener
            = new TopicDialog.Listener() {
        @Override
        public void onTopicSelected(String topic) {
            presenter.sendText(topic, "topic");
        }

        @Override
        public void onDismiss() {
            setVisibility(liftUserButton, View.INVISIBLE);
            setVisibility(selectTopicButton, View.INVISIBLE);
        }

    };

    /**
     * Set when the gift menu has to hide the keyboard first; onPanelHidden reads it to open the
     * gift panel afterwards and clears it.
     */
    public boolean giftShowing = false;

    public ImageLoader imageLoader;
    /**
     * Handles both the more menu and the call dialog built by showDialogButtons, matching on each
     * item's action string.
     */
    public ActionDialog.ItemClickListener moreMenuListener
            = new ActionDialog.ItemClickListener() {
        @Override
        public void onItemClick(int which, MenuItem menu) {
            // Video and audio pass the same gate: a button with a tip popup gets error code -2 and
            // goes to checkCallbackData instead of placing the call.
            if ("video".equals(menu.getAction())) {
                DialogButton diag = presenter.getDialogButton("video");
                if (diag != null && diag.getTip_popup() != null) {
                    diag.setError_code(-2);
                    presenter.checkCallbackData(diag, false);
                    return;
                }
                presenter.requestCall("video");
            } else if ("audio".equals(menu.getAction())) {
                DialogButton diag = presenter.getDialogButton("audio");
                if (diag != null && diag.getTip_popup() != null) {
                    diag.setError_code(-2);
                    presenter.checkCallbackData(diag, false);
                    return;
                }
                presenter.requestCall("audio");
            } else if (TextUtils.equals(menu.getAction(), "report")) {
                presenter.getRouter().openReport(presenter.getOtherUser().getId());
            } else if (TextUtils.equals(menu.getAction(), "change_black")) {
                presenter.toggleBlack();
            } else if (TextUtils.equals(menu.getAction(), "change_follow")) {
                presenter.toggleFollow();
            } else if (TextUtils.equals(menu.getAction(), "look_person_info")) {
                presenter.getRouter().openUserDetail(presenter.getOtherUserId());
            } else if (TextUtils.equals(menu.getAction(), "setting_top")) {
                presenter.toggleTop(chatListItem);
            } else if (TextUtils.equals("add_remark", menu.getAction())) {
                if (presenter.getOtherUser() == null) {
                    return;
                }
                // Builds the remark dialog once, for the other user at that time, and reuses it;
                // its listener is set again on every show.
                if (remarkDialog == null) {
                    remarkDialog = new RemarkDialog(getActivity(), presenter.getOtherUser());
                }
                remarkDialog.setListener(remarkDialogListener);
                remarkDialog.show();
            } else if (TextUtils.equals("feed_forbidden", menu.getAction())) {
                // The item data holds the seal type shown in the menu, and the request flips it: 1
                // sends 0, and any other value sends 1.
                int newSealType = (Integer) menu.getData();
                presenter.setFeedForbidden(newSealType == 1 ? 0 : 1);
            }

        }

    };

    public RemarkDialog.Listener remarkDialogListener = new RemarkDialog.Listener() {
        @Override
        public void onRemarkSubmit(String remark) {
            presenter.updateRemark(remark);
        }

        @Override
        public void cancel() {

        }

    };

    /**
     * Handles integer EventBus events: 10 refreshes the unread badge, 51 runs the quick voice
     * guide, and 59 sends the FastWord stored in ServiceCenter if its content is not empty.
     */
    @Subscribe
    public void onEventMainThread(Integer event) {
        if (event == 10) {
            updateUnreadCount();
        } else if (event == 51) {
            showQuickVoiceGuide();
        } else if (event == 59) {
            Object object = ServiceCenter.getInstance().getObject("KIWI_COMMON_WORDS_ADAPTER", true);
            if (object != null) {
                FastWord item = (FastWord) object;
                if (!TextUtils.isEmpty(item.getContent())) {
                    presenter.sendText(item.getContent(), "fast_word");
                }
            }
        }
    }

    /**
     * Dispatches on bus.what: 1 sends a fast word, 2 sends a topic, 3 sends a quick reply. The
     * type check before each cast skips payloads of any other type.
     */
    @Subscribe
    public void onEventMainThread(CustomBus bus) {
        int what = bus.what;
        if (what == 1) {
            if (bus.getMsg() instanceof FastWord) {
                FastWord word = (FastWord) bus.getMsg();
                if (!TextUtils.isEmpty(word.getContent())) {
                    presenter.sendText(word.getContent(), "fast_word");
                }
            }
        } else if (what == 2) {
            if (bus.getMsg() instanceof Topic) {
                Topic topic = (Topic) bus.getMsg();
                if (!TextUtils.isEmpty(topic.getContent())) {
                    presenter.sendText(topic.getContent(), "topic");
                }
            }
        } else if (what == 3 && bus.getMsg() instanceof QuickReply) {
            QuickReply reply = (QuickReply) bus.getMsg();
            presenter.sendQuickReply(reply);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a back key press, a quick-reply guide that can still be shown consumes the key;
        // otherwise the chat is closed and the key still goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (showFastReplyGuide()) {
                return true;
            }
            closeChat();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A parameter that fails the cast is treated as no form.
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }
        if (fastReplyView != null) {
            fastReplyView.reset();
        }
        // Reloads only when the new form points at a different user. The chat is marked hidden,
        // the presenter and gift view get the new id, data is reloaded, and event 30 is posted as
        // in onAfterCreate.
        if (userForm != null && userForm.userid != presenter.getOtherUserId()) {
            presenter.setChatVisible(false);
            presenter.setUserForm(userForm);
            giftView.setUserId(userForm.userid);
            presenter.loadData();
            EventBus.getDefault().post(30);
        }

    }

    public ChatQuickReplyAdapter.Listener quickReplyListener = new ChatQuickReplyAdapter.Listener() {
        @Override
        public void onReplyClick(QuickReply reply) {
            presenter.sendQuickReply(reply);
            hideQuickReplyGuide();
        }

        @Override
        public void onAddAudioClick() {
            // Records for the current user that the add-audio tip has been used, then opens the
            // quick audio screen.
            SPManager.getInstance().putBoolean("quick_reply_show_add_audio_tip_" + presenter.getCurrentUser().getId(), true);
            presenter.getRouter().openQuickAudio("open_dialog");
            hideQuickReplyGuide();
        }
    };

    public GiftView.Listener giftListener = new GiftView.Listener() {

        @Override
        public void onGiftSelected(Gift gift) {
            // Hides the panel and sends the chosen gift to the other user with "chat" as the
            // source.
            setVisibility(giftView, View.GONE);
            CommonHelper.sendGift(gift, null, "chat", null, presenter.getOtherUserId(), "", null);
        }

        // Closing the gift panel brings the quick reply list back when allowed; opening it hides
        // the list.
        @Override
        public void onDismiss() {
            showQuickReplyList();
        }

        @Override
        public void onShow() {
            setVisibility(quickReplyList, GONE);
        }

        @Override
        public void onGiftEvent(Gift gift, String event) {
            GiftListenerDefaults.onGiftEvent(this, gift, event);
        }
    };

    public ReplyDialog.Listener replyDialogListener = new ReplyDialog.Listener() {
        @Override
        public void onReplySelected(String content, final ChatMsgDM chatMsgDM, QuickReply quickReply) {
            // Saves the selected audio message as a quick audio reply with the entered text,
            // reusing the message's id, duration and URL.
            presenter.addQuickAudioReply(chatMsgDM.getId(), chatMsgDM.getAudio().getDuration(), chatMsgDM.getAudio().getAudio_url(), content);
        }
    };

    public ConfirmListener sealDialogListener = new ConfirmListener() {
        @Override
        public void confirm(Dialog dialog) {
            // Confirming the seal notice finishes the screen.
            finish();
        }
    };

    public MenuPanel.Listener menuListener = new MenuPanel.Listener() {
        @Override
        public void onMenuItemClick(String key) {
            // Maps input menu keys to actions; "image" starts the picker with request code 15, and
            // onActivityResult sends what it returns.
            if (TextUtils.equals(key, "image")) {
                PictureSelectUtil.selectImage(1, true, false, true, 15);
            } else if (TextUtils.equals(key, "camera")) {
                openCamera();
            } else if (TextUtils.equals(key, "conversation")) {
                presenter.requestConversation(true);
            } else if (TextUtils.equals("guessing_game", key)) {
                startGuessingGame();
            } else if (TextUtils.equals("dice", key)) {
                startDiceGame();
            } else if (TextUtils.equals("send_redpacket", key)) {
                PayCenter.getInstance().sendRedPacket(new RedPacket("send_redpacket", "chat", String.valueOf(presenter.getOtherUserId())));
            } else if (TextUtils.equals("gift", key)) {
                if (chatInput == null) {
                    return;
                }
                chatInput.hidePanels();
                // With the keyboard down, the gift panel opens at once. With it up, the keyboard
                // is hidden first and giftShowing lets onPanelHidden open the panel.
                if (!chatInput.isKeyboardShown()) {
                    closeGiftView();
                } else {
                    giftShowing = true;
                    chatInput.hideKeyboard();
                }
            } else if (TextUtils.equals("love_flower", key)) {
                if (chatInput != null) {
                    chatInput.collapse();
                }
                presenter.openLoveTree();
            }
        }
    };


    @Override
    public void onCreateContent() {
        // Binds views after loading the layout; the presenter and the current user must already be
        // available, because both are read here.
        loadLayout(R.layout.chat_widget_rabbit);

        WsTipView tipView = (WsTipView) findViewById(R.id.view_ws_tip);

        chatInput = (ChatInput2) findViewById(R.id.chat_input);
        RecyclerView imageList = (RecyclerView) findViewById(R.id.rv_image);
        chatInput.setRvImage(imageList);
        // The chat starts out marked hidden for the presenter.
        presenter.setChatVisible(false);
        ClientConfigP config = presenter.getClientConfig();
        if (config != null) {
            chatInput.setEmoticonKeywords(config.getEmoticon_keywords());
            chatInput.setKeyword_max_length(config.getKeyword_max_length());
        }
        followLayout = findViewById(R.id.arl_follow);
        quickReplyList = (RecyclerView) findViewById(R.id.quick_replies_recyclerview);

        unreadCountView = (TextView) findViewById(R.id.tv_unread_count);
        topTagLayout = (LinearLayout) findViewById(R.id.ll_top_tag);
        rewardProgress = (ProgressBar) findViewById(R.id.pb_reward_guide);

        pagerIndicator = (PagerIndicator) findViewById(R.id.pagerIndicator);
        bannerSlider = (SliderLayout) findViewById(R.id.slider_banner);
        // Attaches the indicator before any banners are added, so setupBanners can use it.
        bannerSlider.setCustomIndicator(pagerIndicator);

        messageList = (RecyclerView) findViewById(R.id.recyclerview);
        // The message list uses ChatScrollLayoutManager; layoutManager keeps the reference that
        // findViewByPosition lookups use.
        layoutManager = new ChatScrollLayoutManager(getContext());
        messageList.setLayoutManager(layoutManager);
        giftView = (GiftView) findViewById(R.id.giftview);
        bannerLayout = findViewById(R.id.fl_bannner);
        initQuickReplyList();
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Pulling down triggers onRefresh, which loads older messages; load-more at the bottom is
        // disabled.
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setNestedScrollingEnabled(false);
        smartRefreshLayout.setEnableRefresh(true);
        selectTopicButton = (ImageView) findViewById(R.id.iv_select_topic);
        liftUserButton = (ImageView) findViewById(R.id.iv_lift_user);

        intimacySvga = (SVGAImageView) findViewById(R.id.svg_intimacy);
        liveEnterLayout = (ConstraintLayout) findViewById(R.id.cl_live_enter);
        liveAvatar = (ImageView) findViewById(R.id.iv_live_avatar);
        liveBorderSvga = (SVGAImageView) findViewById(R.id.svga_live_border);
        // The live border keeps its last frame after it stops.
        liveBorderSvga.setFillMode(com.opensource.svgaplayer.SVGAImageView.FillMode.Backward);
        liveBorderSvga.setClearsAfterStop(false);

        liveBorderSvga.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }
        });
        chatBackground = (ImageView) findViewById(R.id.iv_chat_bg);
        newMessageView = (AnsenTextView) findViewById(R.id.atv_new_message);
        quickReplyList = (RecyclerView) findViewById(R.id.quick_replies_recyclerview);
        presenter.getRouter().setCurrentView(null);
        titleLayout = findViewById(R.id.layout_title);
        fastReplyView = (FastReplyView) findViewById(R.id.fastreplyview);
        // Men never see the fast reply strip, but it is still initialised.
        if (presenter.getCurrentUser().isMan()) {
            fastReplyView.setVisibility(GONE);
        }
        fastReplyView.init();
        titleView = (TextView) findViewById(R.id.txt_top_center);
        p2pChatTip = (TextView) findViewById(R.id.tv_p2p_chat_tip);
        // The chat tip text depends on whether the current user is a man, and is rendered as HTML
        // until onUserLoaded may replace it.
        String chatTipString = getString(presenter.getCurrentUser().isMan() ? R.string.p2p_chat_tip : R.string.p2p_chat_woman_tip);
        p2pChatTip.setText(Html.fromHtml(chatTipString));
        StatusBarHelper2.getInstance().fitTitleBar(getActivity(), titleLayout);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Subscribes to the EventBus here; onDestroy unsubscribes.
        EventBus.getDefault().register(this);
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            userForm = null;
        }

        if (MLog.debug) {
            MLog.d(logTag, "ChatWidget onAfterCreate userForm " + userForm);
        }

        // Without a form the screen finishes before any loading.
        if (userForm == null) {
            finish();
            return;
        }
        titleView.setText(userForm.getNickName());

        // Shows the form's avatar, blurred, as the background; the blurred bitmap is posted to the
        // view so it is set on the view's thread.
        if (chatBackground != null && !TextUtils.isEmpty(userForm.getAvatar_url())) {
            final ImageLoader loader = new ImageLoader(-1);
            loader.downloadImage(userForm.getAvatar_url(), true, new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(final Bitmap bitmap) {
                    if (bitmap != null) {
                        loader.blurAsync(getContext(), bitmap, 2, new RequestDataCallback<Bitmap>() {
                            @Override
                            public void dataCallback(final Bitmap bitmap) {
                                if (bitmap != null && chatBackground != null) {
                                    chatBackground.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            chatBackground.setImageBitmap(bitmap);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
        }
        updateUnreadCount();
        // Hands the form to the presenter before giftView.init, which takes the other user id from
        // the presenter.
        presenter.setUserForm(userForm);
        giftView.init(mActivity, presenter.getOtherUserId(),null,false);
        giftView.setFr("chat");
        chatAdapter = new ChatAdapter(getContext(), presenter);
        footerAdapter = new ChatFooterAdapter(presenter);
        // Joins the message adapter and the footer adapter in one ConcatAdapter, so footer rows
        // follow the messages in the same list.
        concatAdapter = new ConcatAdapter(chatAdapter, footerAdapter);
        messageList.setAdapter(concatAdapter);
        // Height changes of the list, such as the keyboard opening, schedule a scroll.
        messageList.addOnLayoutChangeListener(layoutChangeListener);
        chatInput.init(getActivity(), FileUtil.getImageCachePath());
        chatInput.setUsers(userForm.userid, presenter.getCurrentUser().getId());
        chatInput.setMenus(presenter.getMenus(), menuListener);
        // Starts loading last, once the adapters and input are ready for the presenter's
        // callbacks; event 30 is posted afterwards.
        presenter.loadData();
        presenter.loadExtraData();
        EventBus.getDefault().post(30);
    }

}
