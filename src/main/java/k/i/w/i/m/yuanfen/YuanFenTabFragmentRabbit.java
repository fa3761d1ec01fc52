/*
 * Runs a home tab screen built from a header, a horizontal top-menu row, a scrolling TV news
 * ticker and a ViewPager of child pages with a sliding tab strip. onCreateContent binds the views,
 * onAfterCreate wires the ticker, and onFirstLoad asks the presenter (made lazily in getPresenter
 * with this fragment as its view) for config, top menus and televisions. The YuanFenView callbacks
 * take the results: showTopMenus builds the menu row, onUserListLoaded hands tabs to initTabs, and
 * onTelevisionsLoaded starts the ticker. EventBus events set the speed-match label on the menu
 * row; registration happens in onCreateContent and ends in onDestroy. The nightMode flag is set on
 * page selection and read when the profile guide is drawn, and tabMenus is set by reInitFragments
 * and read by onRefresh.
 */
package k.i.w.i.m.yuanfen;

import listener.DataListListener;

import filtrate.FiltrateDialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import base.BasePresenter2;
import base.ImageLoader;

import media.MediaStateManager;

import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.activity.CoreActivity;
import com.app.dialog.ChatOptionsDialog;
import com.app.model.CustomerCallback;
import com.app.model.RuntimeData;
import com.app.model.protocol.ClientConfigP;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.GuideProfileInfo;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.Televisions;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SpaceItemDecorationK;
import com.app.views.guideview.GuideBuilder;
import com.app.views.guideview.GuideView;
import com.app.views.guideview.HighlightStyle;
import com.app.views.HtmlTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yicheng.kiwi.dialog.BirthdayDialog;
import com.youth.banner.Banner;

import app.ui.adapter.BaseViewHolder;
import app.ui.adapter.TabPagerAdapter;

import app.net.api.ApiProvider;
import app.net.api.ServiceLocator;

import guideconfig.GuideConfig;

import guidelayout.GuideLayout;

import home.FiltrateCallback;
import home.TelevisionListAdapter;
import home.TopMenuAdapter;
import home.YuanFenView;

import java.util.List;

import k.i.w.i.m.nearby.NearbyFragment;
import k.i.w.i.m.night.NightFragmentRabbit;
import k.i.w.i.m.positiveenergy.PositiveEnergyFragmentRabbit;
import k.i.w.i.m.recommend.RecommendFragmentRabbit;
import k.i.w.i.m.yuanfen.tvnews.TvScrollViewRabbit;

import listener.ClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permission.PermissionCallback;
import permission.PermissionItem;
import permission.PermissionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import television.TvNewsAdapter;

import threading.ThreadManager;


/**
 * 遇见页面
 */
public class YuanFenTabFragmentRabbit extends BaseFragment implements YuanFenView, DataListListener {

    /**
     * Presenter and data source for this screen, created once in getPresenter. Most methods here
     * call it without a null check, so it must exist before they run.
     */
    public TelevisionListAdapter presenter;

    /**
     * Night-chat background image and animation, shown only while the selected page is the night
     * chat page and cleared when another page is chosen.
     */
    public ImageView nightChatBg;
    public SVGAImageView nightChatSvga;
    /**
     * Red-packet entry icon: an animated asset until the presenter reports the guide as shown,
     * then a smaller static image (see updateRedpacketIcon).
     */
    public SVGAImageView redpacketIcon;
    public HtmlTextView profileTitle;
    public AppBarLayout appBar;

    /**
     * Makes a null user list build the default tabs just once; later null lists are ignored here.
     */
    public boolean nullTabsHandled = false;

    public RecyclerView topMenuRecycler;
    public SmartRefreshLayout refreshLayout;

    //Tv直播滚动试图
    public TvScrollViewRabbit tvNewsView = null;

    /**
     * Created in getPresenter; showTopMenus uses it to load the home background image into
     * topBgImage.
     */
    public ImageLoader imageLoader;
    public TextView perfectText;
    /**
     * Profile-completion banner. Its visibility follows the user's guide info, and its height
     * follows the app bar collapse (0 dp expanded, 33 dp collapsed).
     */
    public ConstraintLayout guideLinesLayout;

    /**
     * nearbyFragment, positiveEnergyFragment and recommendFragment are set by the default tab
     * setup or when reInitFragments creates a new page; onRefresh uses them when there are no
     * server tabs.
     */
    public NearbyFragment nearbyFragment;
    public PositiveEnergyFragmentRabbit positiveEnergyFragment;
    public RelativeLayout slidingTabContainer;
    public View bgView;
    public ImageView birthdayCakeIcon;

    public RecommendFragmentRabbit recommendFragment;
    public ViewPager viewPager;

    /**
     * Non-null once tabs are built; initTabs returns early when it is set, so the pager is filled
     * only once.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Built in showTopMenus and null until then, which is why setAdapterTitle, resetTvTitle and
     * loadMoreIfEmpty check it first.
     */
    public TopMenuAdapter tabAdapter;
    /**
     * Server tab list from reInitFragments, in pager order. Null means the fixed recommend/nearby
     * layout is in use. onRefresh indexes it by the current tab position.
     */
    public List<TabMenu> tabMenus;

    public Banner banner;

    public ImageView topBgImage;
    public SlidingTabLayout slidingTabLayout;

    /**
     * Set by every pull-to-refresh and cleared by the first onFinishRefresh that follows, so the
     * indicator is finished only once per pull.
     */
    public boolean firstRefreshPending = true;
    /**
     * The first television load notifies the adapter and starts scrolling. Later loads only resume
     * scrolling if the ticker has stopped at its last item.
     */
    public boolean firstTvLoad = true;
    /**
     * True while the night chat page is selected; refreshCakeAndGuide reads it to pick the night
     * colour and title.
     */
    public boolean nightMode = false;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_nearby_tab_rabbit);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        // Subscribes both onEventMainThread overloads (Integer and CustomBus); onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        redpacketIcon = findViewById(R.id.svga_redpacket_guide);

        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        tvNewsView = findViewById(R.id.tv_news_view);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-down refresh only, with load-more off. onRefresh passes each pull on to the page
        // currently shown.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        banner = findViewById(R.id.banner);

        topBgImage = findViewById(R.id.iv_top_bg);
        nightChatBg = findViewById(R.id.night_chat_bg);
        nightChatSvga = findViewById(R.id.svga_night_chat_bg);

        slidingTabContainer = findViewById(R.id.rl_sliding_tab);
        bgView = findViewById(R.id.view_bg);

        birthdayCakeIcon = findViewById(R.id.iv_cake);

        guideLinesLayout = findViewById(R.id.cl_guide_lines);
        profileTitle = findViewById(R.id.tv_profile_title);
        perfectText = findViewById(R.id.tv_perfect);

        appBar = findViewById(R.id.app_bar);

        viewPager = findViewById(R.id.viewpager);
        // Keeps up to two pages on each side of the current one alive, so with the default two
        // tabs both pages stay created.
        viewPager.setOffscreenPageLimit(2);

        topMenuRecycler = findViewById(R.id.rv_top_menus);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topMenuRecycler.setLayoutManager(layoutManager);
        // The item decoration gets a negative spacing of 6 dp converted to pixels.
        topMenuRecycler.addItemDecoration(new SpaceItemDecorationK(DisplayHelper.dp2px(-6)));

        setNeedStatistical(false);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Without an item animator, ticker item changes are applied without animation.
        tvNewsView.setItemAnimator(null);
        // The layout manager is kept in tvLayoutManager because the scroll callback uses it to
        // find the view of the selected position.
        tvLayoutManager = new TvScrollViewRabbit.SmoothScrollLayoutManager(getContext());
        tvNewsView.setLayoutManager(tvLayoutManager);
        tvAdapter = new TvNewsAdapter(presenter);
        tvNewsView.setNestedScrollingEnabled(false);
        // The callback starts a countdown for each selected item and moves to the next item when
        // it ends.
        tvNewsView.setCallBack(tvScrollCallback);
        tvNewsView.setAdapter(tvAdapter);
        // Starts with the filter icon allowed; page selection later limits it to the recommend
        // page.
        updateFiltrateVisibility(true);
    }

    /**
     * 控制过滤icon是否显示
     */
    public final void updateFiltrateVisibility(boolean visible) {
        // Only male users can see the filter icon; for anyone else it is GONE whatever visible
        // says.
        if (presenter.getUser().isMan()) {
            if (visible) {
                setVisibility(R.id.iv_filtrate, View.VISIBLE);
            } else {
                setVisibility(R.id.iv_filtrate, View.GONE);
            }
        } else {
            setVisibility(R.id.iv_filtrate, View.GONE);
        }
    }

    public final void loadMoreIfEmpty() {
        // Requests top menus again when the menu adapter exists but holds no items. Before
        // showTopMenus has made the adapter, nothing happens.
        if (tabAdapter != null && tabAdapter.getItemCount() < 1) {
            presenter.loadTopMenus();
        }
    }

    @Override
    public void addViewAction() {
        // Every clickable header view shares menuClickListener, which branches on the view id.
        setViewClickListener(R.id.svga_redpacket_guide, menuClickListener);
        // The fragment itself is the refresh listener (see onRefresh).
        refreshLayout.setOnRefreshListener(this);
        setViewClickListener(R.id.iv_enter_throw_ball, menuClickListener);
        setViewClickListener(R.id.iv_cake, menuClickListener);
        setViewClickListener(R.id.iv_filtrate, menuClickListener);
        setViewClickListener(R.id.iv_rank_diamond, menuClickListener);
        // Fades the header background and resizes the profile banner as the app bar collapses.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            public ViewGroup.LayoutParams layoutParams;

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int offset) {
                // Expanded: header background transparent and banner height 0, so the banner is
                // hidden in the header.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    bgView.setAlpha(0);
                    if (guideLinesLayout != null) {
                        layoutParams = guideLinesLayout.getLayoutParams();
                        layoutParams.height = DisplayHelper.dp2px(0);
                        guideLinesLayout.setLayoutParams(layoutParams);
                    }
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    bgView.setAlpha(1);
                    if (guideLinesLayout != null) {
                        layoutParams = guideLinesLayout.getLayoutParams();
                        layoutParams.height = DisplayHelper.dp2px(33);
                        guideLinesLayout.setLayoutParams(layoutParams);
                    }
                } else {
                    //中间状态
                    bgView.setAlpha(0);
                    if (guideLinesLayout != null) {
                        layoutParams = guideLinesLayout.getLayoutParams();
                        // In between, the banner height scales with the scroll. Example: offset
                        // -150 with a total range of 300 gives 33*150/300 = 16 in integer math, so
                        // 16 dp. The multiply comes before the divide, so truncation happens only
                        // once.
                        layoutParams.height = DisplayHelper.dp2px(33 * Math.abs(offset) / appBarLayout.getTotalScrollRange());
                        guideLinesLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        if (event == 8) {
            setAdapterTitle(presenter.getSpeedType());
        } else if (event == 6) {
            presenter.setSpeedType(null);
            resetTvTitle();
        } else if (event == 20) {
            setAdapterTitle("throw_ball_matchin");
        } else if (event == 21) {
            resetTvTitle();
        }
    }

    @Override
    public void onFinishRefresh() {
        super.onFinishRefresh();
        // Acts only on the first finish after a pull. The finish is posted to the layout's queue,
        // so it runs after the current frame's work instead of inside it.
        if (refreshLayout != null && firstRefreshPending) {
            firstRefreshPending = false;
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishRefresh(0);
                }
            });
        }
    }

    @Override
    public void onFirstLoad() {
        className = "YuanFenTabFragment";
        // These three requests have their results taken by showTopMenus, onUserListLoaded and
        // onTelevisionsLoaded.
        presenter.loadHomeConfig();
        presenter.loadTopMenus();
        presenter.loadTelevisions();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            refreshCakeAndGuide();
            // A static flag on the presenter class, shared by all instances. It is true while this
            // screen is visible and false when it is hidden.
            TelevisionListAdapter.fragmentVisible = true;
            // The user list is requested only if none is held yet; onResume makes the same check.
            if (presenter.getUserListP() == null) {
                presenter.loadUserList();
            }
            MLog.d("shizhe", "onFragmentVisibleChange " + isVisible);
            if (pagerAdapter != null) {
                // Passes visibility on to each attached child page that is a BaseFragment, but
                // only when becoming visible; hiding is not passed on.
                for (Fragment fragment : pagerAdapter.getFragments()) {
                    if (fragment instanceof BaseFragment && fragment.isAdded()) {
                        ((BaseFragment) fragment)
                                .onFragmentVisibleChange(isVisible);
                    }
                }
            }
            loadMoreIfEmpty();
        } else {
            TelevisionListAdapter.fragmentVisible = false;
            MLog.d("shizhe", "onFragmentVisibleChange " + isVisible);
        }
    }

    @Override
    public void onSpeedReady(String type) {
        // startSpeedMode ignores any type other than video or audio.
        startSpeedMode(type);
    }

    @Override
    public void onUserListLoaded(UserListP userListP) {
        // Whichever call first builds the pager adapter decides the pages. For example, a null
        // list first gives recommend plus nearby, and a later non-null list does not replace them,
        // because initTabs returns once pagerAdapter is set.
        if (userListP == null) {
            if (!nullTabsHandled) {
                initTabs(null);

                nullTabsHandled = true;
            }
        } else {
            //首页频道状态存储
            ServiceLocator.getNavigator()
                    .putValue("yuanfen", userListP);
            // With a non-null list the tabs are stored under "yuanfen" first and then built.
            List<TabMenu> tabs = userListP.getTabs();
            initTabs(tabs);
        }
    }

    @Override
    public void showHomeGuide() {

        // Runs 3 s later on the main thread. It is skipped when a home_guide config exists and is
        // disabled, and it proceeds only if the current activity has the same simple class name as
        // the configured main activity. It then shows the birthday guide or the TV guide.
        ThreadManager.getInstance().main().executeDelayed(new Runnable() {
            @Override
            public void run() {
                AppCompatActivity currentActivity = RuntimeData.getInstance().getCurrentActivity();
                GuideConfig
                        guideConfig =
                                ServiceLocator.getNavigator().getValueOf("home_guide", false);
                if (guideConfig != null && !guideConfig.isEnabled()) {
                    return;
                }
                if (currentActivity != null && TextUtils.equals(RuntimeData
                                .getInstance()
                                .getAppConfig().mainActivity.getSimpleName(),
                        currentActivity.getClass()
                                .getSimpleName())
                ) {
                    checkBirthdayGuide();
                }
            }
        }, 3000L);
    }

    @Override
    public void showCloseDialog(String action, String content) {
        CoreActivity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The action is passed on to throwBallDialogCallback.onConfirm, which chooses which match
        // or speed mode to cancel.
        ChatOptionsDialog dialog = new ChatOptionsDialog(activity, content, action, throwBallDialogCallback);
        dialog.setCancelText("取消");
        dialog.setCancelTextColor(getResources().getColor(R.color.other_color));
        dialog.setConfirmText("确定");
        // Colour given as an opaque ARGB int.
        dialog.setConfirmTextColor(0xFF5F55FF);
        dialog.setMode(0);
        dialog.show();
    }

    @Override
    public void onTelevisionsLoaded() {
        setVisibility(tvNewsView, View.VISIBLE);
        if (firstTvLoad) {
            // The first load refreshes the whole list and starts auto-scrolling. After that, new
            // data only nudges the ticker forward if it stopped at the last item.
            tvAdapter.notifyDataSetChanged();
            tvNewsView.startScroll();
            firstTvLoad = false;
        } else if (tvNewsView.isStoped()) {
            tvNewsView.scrollNext();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-arms onFinishRefresh so it finishes the indicator for this pull.
        firstRefreshPending = true;
        // With no server tabs, the fixed layout applies: tab 0 is recommend, and any other tab
        // refreshes nearby. The positive-energy branch runs only when nearbyFragment is null; with
        // server tabs, each style refreshes its own page.
        if (tabMenus == null) {
            if (slidingTabLayout.getCurrentTab() == 0 && recommendFragment != null) {
                if (recommendFragment.isAdded()) {
                    recommendFragment.refreshData();
                }
            } else if (nearbyFragment != null) {
                if (nearbyFragment.isAdded()) {
                    nearbyFragment.refreshData();
                }
            } else if (positiveEnergyFragment != null) {
                if (positiveEnergyFragment.isAdded()) {
                    positiveEnergyFragment.refreshData();
                }
            }
        } else {
            try {
                // Picks the page by the tab strip position in the server list. An index past the
                // list end or a fragment of an unexpected type throws, the exception is swallowed,
                // and nothing refreshes. Styles not listed below also refresh nothing.
                TabMenu menu = tabMenus.get(slidingTabLayout.getCurrentTab());
                if ("recommend".equals(menu.getStyle())) {
                    // Only pages attached to the fragment manager are told to refresh.
                    RecommendFragmentRabbit fragment = (RecommendFragmentRabbit) menu.getFragment();
                    if (fragment.isAdded()) {
                        fragment.refreshData();
                    }
                } else if ("near".equals(menu.getStyle())) {
                    NearbyFragment nearFragment = (NearbyFragment) menu.getFragment();
                    if (nearFragment.isAdded()) {
                        nearFragment.refreshData();
                    }
                } else if ("night_chat".equals(menu.getStyle())) {
                    NightFragmentRabbit nightFragment = (NightFragmentRabbit) menu.getFragment();
                    if (nightFragment.isAdded()) {
                        nightFragment.refreshData();
                    }
                } else if ("arthury".equals(menu.getStyle())) {
                    PositiveEnergyFragmentRabbit energyFragment = (PositiveEnergyFragmentRabbit) menu.getFragment();
                    if (energyFragment.isAdded()) {
                        energyFragment.refreshData();
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            // The banner is destroyed and the field cleared; the EventBus registration from
            // onCreateContent ends next.
            banner.destroy();
            banner = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume redraws the red-packet icon, requests the user list if still missing, and
        // refreshes the cake and profile banner.
        updateRedpacketIcon();
        if (presenter.getUserListP() == null) {
            presenter.loadUserList();
        }
        refreshCakeAndGuide();
    }

    /**
     * Shows the cake icon only when client config is loaded and marks a birthday. Shows the
     * profile banner when the user has guide info, styled for day or night through nightMode.
     */
    public final void refreshCakeAndGuide() {
        MLog.d("zalbert", "presenter.getClientConfigP() != null : " + (presenter.getClientConfig() != null));
        if (presenter.getClientConfig() != null) {
            MLog.d("zalbert", "presenter.getClientConfigP().isIs_birthday() : " + presenter.getClientConfig().isIs_birthday());
        }

        setVisibility(R.id.iv_cake, presenter.getClientConfig() != null && presenter.getClientConfig().isIs_birthday());

        MLog.d("humian", "initManUserPerfect");
        GuideProfileInfo guideProfileInfo = presenter.getUser().getGuide_complete_profile_info_v1();
        if (guideProfileInfo == null) {
            MLog.d("humian", "guideProfileInfo == null");
            setVisibility(guideLinesLayout, View.GONE);
        } else {
            MLog.d("humian", "guideProfileInfo != null");
            setVisibility(guideLinesLayout, View.VISIBLE);
            // The color is checked in the mode it is read in. The title check covers the day title,
            // but night mode reads the night title instead.
            String bgColor = nightMode ? guideProfileInfo.getNight_bg_color() : guideProfileInfo.getBg_color();
            if (!TextUtils.isEmpty(bgColor)) {
                // Color.parseColor needs a string such as #RRGGBB or a known colour name; any
                // other string throws IllegalArgumentException.
                guideLinesLayout.setBackgroundColor(Color.parseColor(bgColor));
            }

            if (!TextUtils.isEmpty(guideProfileInfo.getTitle())) {
                profileTitle.setHtmlText(nightMode ? guideProfileInfo.getNight_title() : guideProfileInfo.getTitle());
            }

            if (!TextUtils.isEmpty(guideProfileInfo.getButton_content())) {
                perfectText.setText(guideProfileInfo.getButton_content());
            }

            if (!TextUtils.isEmpty(guideProfileInfo.getClick_url())) {
                // Sets a new listener on each call. A click clears the user's guide info, so the
                // next refreshCakeAndGuide hides the banner, then reports the close event and
                // opens the guide URL.
                perfectText.setOnClickListener(new ClickListener() {
                    @Override
                    public void onNormalClick(View v) {
                        presenter.getUser().setGuide_complete_profile_info_v1(null);
                        ApiProvider.getImageApi().reportEvent("close_guide_complete_profile", null);
                        presenter.getAppController().getRouter().openUrl(guideProfileInfo.getClick_url());
                    }
                });
            }
        }
    }

    /**
     * Shared click handler for the header icons and top-menu items. A top-menu item is handled
     * only if its view tag is a TabMenu.
     */
    public ClickListener menuClickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.rl_top_menu) {
                Object tag = v.getTag();
                if (tag instanceof TabMenu) {
                    TabMenu menu = (TabMenu) tag;
                    onTopMenuClick(menu);
                }
            } else if (v.getId() == R.id.svga_redpacket_guide) {
                //保存上次点击红包入口的时间
                SPManager.getInstance().putLong("last_show_redpacket_guide_time" + presenter.getUser().getId(), System.currentTimeMillis());
                // The key includes the user id, so each user on the device keeps their own
                // last-click time.
                presenter.getRouter().openUrl("url://m/tasks?refresh=1");
            } else if (v.getId() == R.id.iv_enter_throw_ball) {
                showThrowBallRules();
            } else if (v.getId() == R.id.iv_filtrate) { // 筛选
                FiltrateDialog dialog = new FiltrateDialog(getContext(), filtrateDialogCallback);
                dialog.show();
            } else if (v.getId() == R.id.iv_cake) {
                //弹窗，过生日
                if (getContext() == null) return;
                BirthdayDialog dialog = new BirthdayDialog(getContext());
                dialog.show();
            } else if (v.getId() == R.id.iv_rank_diamond) {
                // 榜单入口
                if (presenter.getClientConfig() != null) {
                    // Opens the rank page only once client config is loaded; before that the click
                    // does nothing.
                    presenter.getAppController().getRouter().openUrl(presenter.getClientConfig().getRank_client_url());
                }
            }
        }
    };

    /**
     * 速配模式 语音 视频
     */
    public final void requestSpeedMode(final String speedTypePlay) {
        // Does nothing while media is busy. Permission scene 1 is requested, and the denial
        // callbacks do nothing.
        if (MediaStateManager.getInstance().isBusy()) return;
        PermissionManager
                .getInstance()
                .requestPermissions(
                        1,
                        new PermissionCallback() {
                            @Override
                            public void onForceDenied(int scene) {
                            }

                            @Override
                            public void onPermissionsGranted(int scene) {
                                String nowSpeedType = presenter.getSpeedType();

                                // Asks for confirmation only when another speed type is active.
                                // Example: active "audio" and requested "video" shows the
                                // stop-voice prompt, and confirming calls switchSpeedMode("video")
                                // through speedDialogCallback. Same or no active type goes
                                // straight to startSpeedMode.
                                if (!TextUtils.isEmpty(nowSpeedType) && !TextUtils.equals(speedTypePlay, nowSpeedType)) {
                                    String content = "";
                                    if (TextUtils.equals(nowSpeedType, "audio")) {
                                        content = "确定停止语音速配并进入视频速配吗？";
                                    } else if (TextUtils.equals(nowSpeedType, "video")) {
                                        content = "确定停止视频速配并进入语音速配吗？";
                                    }
                                    // 取消视频速配，发起语音速配\取消语音速配，发起视频速配
                                    if (getActivity() == null) {
                                        return;
                                    }

                                    ChatOptionsDialog dialog = new ChatOptionsDialog(getActivity(), content, speedTypePlay, speedDialogCallback);
                                    dialog.setCancelText("取消");
                                    dialog.setCancelTextColor(getResources().getColor(R.color.other_color));
                                    dialog.setConfirmText("确定");
                                    dialog.setConfirmTextColor(0xFF5F55FF);
                                    dialog.setMode(0);
                                    dialog.show();
                                } else {
                                    startSpeedMode(speedTypePlay);
                                }
                            }

                            @Override
                            public void onPermissionsDenied(
                                    int scene, List<PermissionItem> items) {
                            }
                        });
    }

    public final void startSpeedMode(String speedTypePlay) {
        // Only "video" and "audio" start a speed match; any other value, including null, is
        // ignored.
        if (TextUtils.equals(speedTypePlay, "video") || TextUtils.equals(speedTypePlay, "audio")) {
            presenter.startSpeed(speedTypePlay);
        }
    }

    public ChatOptionsDialog.ChatOptionsListener speedDialogCallback = new ChatOptionsDialog.ChatOptionsListener() {
        @Override
        public void onConfirm(String speedType, String value) { // 确定按钮回调 速配方式
            // speedType is the action passed when the dialog was built, which is the requested
            // mode.
            presenter.switchSpeedMode(speedType);
        }

        @Override
        public void onButtonClick(String flag, String reason) {
        }
    };

    public ChatOptionsDialog.ChatOptionsListener throwBallDialogCallback = new ChatOptionsDialog.ChatOptionsListener() {

        @Override
        public void onConfirm(String action, String value) { // 确定按钮回调 取消扔球\取消视频速配\取消语音速配
            // Maps the dialog action to a cancel call: throw ball cancels the match for the
            // current speed type, and the two speed actions cancel with "video" or "voice". Other
            // actions do nothing.
            if (TextUtils.equals(action, "close_throw_ball")) {
                presenter.cancelMatch(presenter.getSpeedType());
            } else if (TextUtils.equals(action, "close_video_speed")) {
                presenter.cancelSpeed("video");
            } else if (TextUtils.equals(action, "close_voice_speed")) {
                presenter.cancelSpeed("voice");
            }
        }

        @Override
        public void onCancel(String type) {

        }

        @Override
        public void onButtonClick(String flag, String reason) {
        }
    };

    //Tv直播列表适配器;
    public TvScrollViewRabbit.SmoothScrollLayoutManager tvLayoutManager = null;
    public TvNewsAdapter tvAdapter = null;

    /**
     * For each selected ticker item, loads its background, runs a countdown shown on its lock
     * label, and scrolls on when the countdown ends. The timer is stored as a view tag so it can
     * be cancelled later.
     */
    public TvScrollViewRabbit.ScrollCallback tvScrollCallback = new TvScrollViewRabbit.ScrollCallback() {

        @Override
        public void onItemSelected(RecyclerView view, final int position) {

            // Positions outside the presenter's television list are ignored.
            if (position < 0 || position >= presenter.getTelevisions().size()) {
                return;
            }
            Televisions tvBean = presenter.getTelevision(position);
            View currentContent = null;
            try {
                // A position that is not laid out gives null, and an exception here is treated the
                // same way; both stop the method.
                currentContent = tvLayoutManager.findViewByPosition(position);
            } catch (Exception e) {
                currentContent = null;
            }
            if (currentContent == null) {
                return;
            }
            BaseViewHolder holder = (BaseViewHolder) tvNewsView.getChildViewHolder(currentContent);
            if (tvBean == null) {
                return;
            }
            final AnsenTextView goTvView = holder.findView(R.id.tv_go_tv);
            final AnsenTextView lockView = holder.findView(R.id.tv_lock);
            final View lockLayout = holder.findView(R.id.ll_lock);
            final SVGAImageView newsSvga = holder.findView(R.id.iv_news_svga);

            loadTvBackground(newsSvga, tvBean);
            // A view can be reused for another position, so any timer left on it is cancelled
            // first, keeping one timer per view.
            CountDownTimer countDownTimer = (CountDownTimer) currentContent.getTag(R.id.yuanfen_tv_counter);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Duration is seconds*1000 ms with a 1 s tick. Example: 5 seconds gives 5000 ms. The
            // first tick comes just after start with about 4999 ms left, so (4999/1000)+1 = 5 and
            // the label counts 5 down to 1.
            CountDownTimer cdt = new CountDownTimer(tvBean.getSeconds() * 1000, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (lockView != null) {
                        lockView.setText(String.format("锁屏中%ds", (millisUntilFinished / 1000) + 1));
                    }
                }

                @Override
                public void onFinish() {
                    cancel();
                    // At the last item the ticker is marked stopped and, if the lock row is
                    // showing, it is swapped for the go button. onTelevisionsLoaded later resumes
                    // a stopped ticker with scrollNext.
                    if (position == (presenter.getTelevisions().size() - 1)) {
                        tvNewsView.setStoped(true);
                        if (lockLayout != null && goTvView != null) {
                            if (lockLayout.getVisibility() == View.VISIBLE) {
                                lockLayout.setVisibility(View.INVISIBLE);
                                goTvView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        tvNewsView.scrollNext();
                    }
                }
            };
            cdt.start();
            // Stored on the item view so onItemUnselected or the next selection of this view can
            // cancel it.
            currentContent.setTag(R.id.yuanfen_tv_counter, cdt);
        }

        @Override
        public void onItemUnselected(RecyclerView view, int position) {
            // When an item leaves selection, its animation is stopped, its drawable cleared and
            // its countdown cancelled.
            if (position < 0 || position >= presenter.getTelevisions().size()) {
                return;
            }
            View currentContent = tvLayoutManager.findViewByPosition(position);
            if (currentContent == null) {
                return;
            }
            SVGAImageView newsSvga = currentContent.findViewById(R.id.iv_news_svga);
            if (newsSvga != null) {
                newsSvga.stopAnimation(true);
                newsSvga.setImageDrawable(null);
            }
            CountDownTimer countDownTimer = (CountDownTimer) currentContent.getTag(R.id.yuanfen_tv_counter);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    };

    public final void setAdapterTitle(String title) {
        // A no-op until showTopMenus has created the menu adapter.
        if (tabAdapter == null) return;
        tabAdapter.setMatchingAction(title);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the old drawable and loads the item's SVGA background. The view is made visible for
     * any callback state other than -1, and nothing is loaded when the URL is empty.
     */
    public void loadTvBackground(SVGAImageView svga, Televisions tvBean) {
        if (svga == null) {
            return;
        }

        if (tvBean != null && !TextUtils.isEmpty(tvBean.getBg_url())) {
            svga.setImageDrawable(null);
            svga.loadSvga(tvBean.getBg_url(), new CustomerCallback() {
                @Override
                public void customerCallback(int state) {
                    if (state != -1) {
                        svga.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public final void resetTvTitle() {
        // The speed type is cleared even when the menu adapter does not exist yet; an empty action
        // clears the label.
        presenter.setSpeedType(null);
        if (tabAdapter == null) return;
        tabAdapter.setMatchingAction("");
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化Tab
     */
    public synchronized void initTabs(List<TabMenu> tabs) {
        // Retries every 100 ms until the fragment is added, because the child fragment manager
        // used below needs an attached fragment. A fragment that has left its activity (removed or
        // destroyed) is not added again, so nothing is retried for it.
        if (!isAdded()) {
            if (getActivity() == null) return;
            ThreadManager.getInstance().main().executeDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  initTabs(tabs);
                                              }
                                          },
                    100L);
            return;
        }
        // Tabs are built once: any later call, with or without a server list, stops here.
        if (pagerAdapter != null) {
            return;
        }

        // Pages are owned by the child fragment manager, which is why the fragment must be added
        // before this point.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.bindViews(viewPager, slidingTabLayout);

        // Restyles the header on each page selection: night chat gets dark colours and its
        // animation, any other page gets the normal look.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Looks up the fragment by position in the pager adapter's list, so the list must
                // match the pages shown.
                Fragment fragment = pagerAdapter.getFragments().get(position);
                LinearLayout.LayoutParams rv_params = (LinearLayout.LayoutParams) topMenuRecycler.getLayoutParams();
                int nightTextColor = Color.parseColor("#333333");
                int normalTextColor = Color.parseColor("#777777");
                int normalBgColor = Color.parseColor("#f7f7f7");
                int normalWhiteColor = Color.parseColor("#FFFFFF");
                int translate = getResources().getColor(R.color.picture_color_transparent);
                int startColor = getResources().getColor(R.color.main_button_bg_start);
                int endColor = getResources().getColor(R.color.main_button_bg_end);

                //夜聊页面
                if (fragment instanceof NightFragmentRabbit) {
                    nightMode = true;
                    // Night page: left and bottom margins of 10 dp and a top margin of 10 raw
                    // pixels on the menu row.
                    rv_params.setMargins(DisplayHelper.dp2px(10), 10, 0, DisplayHelper.dp2px(10));
                    applyIndicatorColors(normalBgColor, normalBgColor, normalWhiteColor, normalWhiteColor, translate, translate);
                    setVisibility(nightChatBg, View.VISIBLE);
                    setVisibility(nightChatSvga, View.VISIBLE);
                    bgView.setBackgroundColor(Color.parseColor("#793560"));
                    if (nightChatSvga != null) {
                        nightChatSvga.loadAsset("yuanfen_night_chat_bg.svga");
                    }
                } else {
                    nightMode = false;
                    setVisibility(nightChatBg, View.GONE);
                    bgView.setBackgroundColor(Color.parseColor("#ffffff"));
                    if (nightChatSvga != null) {
                        nightChatSvga.stopAnimation(true);
                        nightChatSvga.setImageDrawable(null);
                        setVisibility(nightChatSvga, View.GONE);
                    }
                    // Outside night mode the margins change only when a home background URL is
                    // set; otherwise the row keeps the margins showTopMenus gave it.
                    if (presenter.getClientConfig() != null &&
                            !TextUtils.isEmpty(presenter.getClientConfig().getHome_bg_url())) {
                        int margin_bottom = DisplayHelper.dp2px(50);
                        rv_params.setMargins(DisplayHelper.dp2px(10), 0, 0, margin_bottom);
                    }

                    applyIndicatorColors(startColor, endColor, nightTextColor, normalTextColor, normalWhiteColor, normalWhiteColor);
                }

                //刷新生日蛋糕图标
                refreshCakeAndGuide();

                // The filter icon follows the recommend page, and updateFiltrateVisibility still
                // hides it for users who are not male.
                updateFiltrateVisibility(fragment instanceof RecommendFragmentRabbit);
                topMenuRecycler.setLayoutParams(rv_params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A non-empty server list defines the pages; a null or empty list falls back to fixed
        // recommend and nearby pages.
        if (tabs != null && tabs.size() > 0) {
            reInitFragments(tabs);
            return;
        }

        recommendFragment = new RecommendFragmentRabbit();

        pagerAdapter.addFragment(recommendFragment, "推荐");
        nearbyFragment = new NearbyFragment();
        pagerAdapter.addFragment(nearbyFragment, getString(R.string.nearby_person));
        pagerAdapter.refreshTabs();
    }

    /**
     * Sets the tab strip indicator from indicatorStart, the selected and unselected text colours,
     * the tab strip background and the surrounding container background.
     */
    public final void applyIndicatorColors(int indicatorStart, int indicatorEnd, int selectedText, int unselectedText, int tabBackground, int containerBackground) {
        slidingTabLayout.setIndicatorColor(indicatorStart);
        slidingTabLayout.setTextSelectColor(selectedText);
        slidingTabLayout.setTextUnselectColor(unselectedText);
        slidingTabLayout.setBackgroundColor(tabBackground);
        slidingTabContainer.setBackgroundColor(containerBackground);
    }

    public void updateRedpacketIcon() {
        ViewGroup.LayoutParams layoutParams = redpacketIcon.getLayoutParams();
        // Before the guide counts as shown, the icon is 22x24 dp and animated; after, it is 19x23
        // dp with a static image.
        if (!presenter.hasShownRedpacketGuide()) {
            layoutParams.width = DisplayHelper.dp2px(22);
            layoutParams.height = DisplayHelper.dp2px(24);
            redpacketIcon.loadAsset("svga_redpacket_guide.svga");
        } else {
            layoutParams.width = DisplayHelper.dp2px(19);
            layoutParams.height = DisplayHelper.dp2px(23);
            redpacketIcon.stopAnimation(true);
            redpacketIcon.setImageResource(R.mipmap.icon_yuanfen_tab_redpacket_kiwi);
            redpacketIcon.setVisibility(View.VISIBLE);
        }
        // Layout params are changed in place, then set again so the new size is laid out.
        redpacketIcon.setLayoutParams(layoutParams);
    }

    public final void showThrowBallRules() {
        if (MediaStateManager.getInstance().isBusy()) return;
        // The rules dialog appears while this user's per-user flag is unset and a notice text
        // exists. Pressing its button sets the flag, and showing it does not start throwing, so
        // the next tap does. With the flag set or no notice, throwing starts at once.
        if (!SPManager.getInstance()
                .getBoolean(presenter.getUser().getId() + "throw_ball_notice", false) && !TextUtils.isEmpty(presenter.getThrowBallNotice())) {
            ChatOptionsDialog dialog = new ChatOptionsDialog(getContext(), "玩法说明", presenter.getThrowBallNotice(), "我知道了", "", new ChatOptionsDialog.ChatOptionsListener() {
                @Override
                public void onConfirm(String action, String value) {

                }

                @Override
                public void onButtonClick(String flag, String reason) {
                    SPManager.getInstance()
                            .putBoolean(presenter.getUser().getId() + "throw_ball_notice", true);
                }
            });
            dialog.setContentGravity(Gravity.LEFT);
            dialog.show();
        } else {
            presenter.startThrowBall();
        }
    }

    public void reloadGuides() {
        refreshCakeAndGuide();
    }

    @Override
    public int getCurrentFragmentIndex() {
        // Returns 0 before the tab strip is bound.
        return slidingTabLayout != null ? slidingTabLayout.getCurrentTab() : 0;
    }

    @Override
    public BasePresenter2 getPresenter() {
        // The presenter is created once, while a new ImageLoader is made on every call.
        if (presenter == null) {
            presenter = new TelevisionListAdapter(this);
        }
        imageLoader = new ImageLoader(-1);
        return presenter;
    }

    @Override
    public void showTopMenus(List<TabMenu> items) {
        // Assigning tabAdapter here lets the null-guarded label and reload methods work from now
        // on.
        topMenuRecycler.setAdapter(tabAdapter = new TopMenuAdapter(items, presenter));

        // The row's layout params must be margin params for this cast to work.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topMenuRecycler.getLayoutParams();
        int paddingBottom = DisplayHelper.dp2px(10);
        if (presenter.getClientConfig() == null ||
                TextUtils.isEmpty(presenter.getClientConfig().getHome_bg_url())) {
            // 没有背景，底部间距改为10
            params.setMargins(0, 0, 0, paddingBottom);
        } else {
            // 有背景，底部间距增加
            paddingBottom = DisplayHelper.dp2px(50);
            String bgUrl = presenter.getClientConfig().getHome_bg_url();
            imageLoader.displayImage(bgUrl, topBgImage);
            params.setMargins(0, 0, 0, paddingBottom);
        }
        topMenuRecycler.setLayoutParams(params);
    }

    @Override
    public void onTopMenuClick(TabMenu item) {
        // Checked in order: fast video, fast audio, throw-ball URL prefix, then any other URL is
        // opened by the router. Reaching the prefix check needs a non-null URL.
        if (item.isFastVideo()) {
            //快捷行为-视频
            requestSpeedMode("video");
        } else if (item.isFastAudio()) {
            //快捷行为-语音
            requestSpeedMode("audio");
        } else if (item.getUrl().startsWith("app://dialogs/throw_ball")) {
            showThrowBallRules();
        } else {
            presenter.getRouter().openUrl(item.getUrl());
        }
    }

    @Subscribe
    public void onEventMainThread(CustomBus data) {
        if (data == null) {
            return;
        }
        // Same codes as the Integer handler, but 8 and 6 take the speed type from the event. For
        // 6, resetTvTitle then clears it again, so the speed type ends as null. A null event is
        // ignored.
        if (data.what == 8) {
            presenter.setSpeedType(data.getAction());
            setAdapterTitle(data.getAction());
        } else if (data.what == 6) {
            presenter.setSpeedType(data.getAction());
            resetTvTitle();
        } else if (data.what == 20) {
            setAdapterTitle("throw_ball_matchin");
        } else if (data.what == 21) {
            resetTvTitle();
        }
    }

    @Override
    public void customBus(Object object) {
        if (object instanceof CustomBus) {
            CustomBus msg = (CustomBus) object;
            // Passes the message to the host activity, which must be a BaseActivity for this cast
            // to work.
            if (getActivity() != null) {
                ((BaseActivity) getActivity())
                        .customBus(msg);
            }
        }
    }

    public final void showTvGuide() {

        GuideConfig
                guideConfig =
                        ServiceLocator.getNavigator().getValueOf("home_guide", false);

        // No TV guide when a home_guide config exists and is disabled, or when the presenter says
        // it was already shown.
        if (guideConfig != null && !guideConfig.isEnabled()) {
            return;
        }
        if (presenter.isTvGuideShown()) return;
        // Posted so the ticker has been laid out before the highlight is measured. The shown flag
        // is set only after the guide is actually built and shown.
        tvNewsView
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (getCurrentActivity() == null) return;
                                GuideBuilder builder = new GuideBuilder(getCurrentActivity());
                                builder.addComponent(
                                        tvNewsView,
                                        new GuideLayout(
                                                R.layout.guide_television,
                                                R.id.iv_television_guide));
                                builder.setHighlightPadding(15);
                                builder.setHighlightStyle(HighlightStyle.Rectangle).build();
                                builder.show();
                                presenter.setTvGuideShown(true);
                            }
                        });
    }

    /**
     * 检测过生日的引导
     */
    public final synchronized void checkBirthdayGuide() {
        ClientConfigP clientConfigP = presenter.getClientConfig();
        // Without client config neither guide appears. On a birthday whose guide has not been
        // shown, the birthday guide wins; otherwise the TV guide is tried.
        if (clientConfigP == null) return;
        boolean isBirthday =
                clientConfigP.isIs_birthday()
                        && !presenter.isBirthdayGuideShown();
        if (isBirthday) {
            showBirthdayGuide();
        } else {
            showTvGuide();
        }
    }

    /**
     * 展示生日蛋糕引导
     */
    public final void showBirthdayGuide() {
        // Posted so the cake icon is laid out first. Dismissing marks the guide shown and posts
        // Integer 55 on EventBus, which this fragment's Integer handler ignores.
        birthdayCakeIcon.post(new Runnable() {
            @Override
            public void run() {
                if (getCurrentActivity() == null) return;
                GuideBuilder builder = new GuideBuilder(getCurrentActivity());
                builder.addComponent(birthdayCakeIcon, new GuideLayout(R.layout.guide_birthday, R.id.iv_point));
                builder.setHighlightStyle(HighlightStyle.NOLIGHT).setOnDismissListener(new GuideView.OnDismissListener() {
                    @Override
                    public void dismiss() {
                        presenter.markBirthdayGuideShown();
                        EventBus.getDefault().post(55);
                    }
                }).build();
                builder.show();
            }
        });
    }

    private void onRetryRefresh(String type, String command) {
        // Both arguments are ignored; it just starts a refresh through finishRefreshing.
        finishRefreshing();
    }

    /**
     * 完成刷新
     */
    public void finishRefreshing() {
        if (refreshLayout != null) {
            // autoRefresh plays the pull animation and starts a refresh, which reaches onRefresh
            // through the listener set in addViewAction.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 重新初始化Frag
     */
    @Override
    public void reInitFragments(List<TabMenu> items) {
        // Needs a non-empty list and an existing pager adapter; otherwise nothing changes, and
        // tabMenus stays as it was.
        if (items == null || pagerAdapter == null || items.size() == 0) {
            return;
        }
        // onRefresh indexes this list by tab position, so its order must be the pager's page order
        // set below.
        tabMenus = items;
        for (TabMenu menu : tabMenus) {
            if ("night_chat".equals(menu.getStyle())) {
                //Nearby Night Chat Tab
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = NightFragmentRabbit.newInstance(menu);
                }
                menu.setFragment(fragment);
            } else if ("recommend".equals(menu.getStyle())) {
                //Recommend Tab
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = RecommendFragmentRabbit.newInstance(menu);
                    // The shortcut field is updated only for a newly created page.
                    recommendFragment = (RecommendFragmentRabbit) fragment;
                }
                menu.setFragment(fragment);
            } else if ("near".equals(menu.getStyle())) {
                //Nearby Tab
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = NearbyFragment.newInstance(menu);
                    nearbyFragment = (NearbyFragment) fragment;
                }
                menu.setFragment(fragment);
            } else if ("arthury".equals(menu.getStyle())) {
                //Positive Energy Tab
                Fragment fragment = pagerAdapter.findFragment(menu);
                if (fragment == null) {
                    fragment = PositiveEnergyFragmentRabbit.newInstance(menu);
                    positiveEnergyFragment = (PositiveEnergyFragmentRabbit) fragment;
                }
                menu.setFragment(fragment);
            }
        }
        // Hands the menus, each now carrying its fragment, to the pager adapter.
        pagerAdapter.setTabMenus(items);
    }

    /**
     * Filter dialog callback bound to this fragment; it is used when the filter icon opens
     * FiltrateDialog.
     */
    public ChatOptionsDialog.ChatOptionsListener filtrateDialogCallback = new FiltrateCallback(this);
}
