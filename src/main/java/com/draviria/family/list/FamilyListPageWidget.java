/*
 * Builds the family list screen: a collapsible header showing the user's own family (or a
 * create-family prompt), an activity banner slider, and a tab pager of family lists with
 * pull-to-refresh. FamilyListPresenter does the loading and reports back through the LoadingDialog
 * callbacks here: showFamilyInfo/showNoFamily fill the header, onBannersLoaded fills the slider,
 * and onTabsLoaded builds the pager once. onCreateContent must run before onAfterCreate, because
 * the latter starts the banner and tab requests whose callbacks write into the views found there.
 * A refresh reloads the header and the current tab's fragment, and the spinner is stopped by
 * requestDataFinish or by the fragment's RefreshCallback, whichever fires.
 */
package com.draviria.family.list;

import statusbar.StatusBarHelper2;

import slider.BannerSliderView;

import familylist.FamilyListPresenter;
import familylist.LoadingDialog;
import familylist.RefreshCallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.net.api.ServiceLocator;
import app.ui.adapter.TabPagerAdapter;

import com.app.activity.BaseWidget;
import com.app.dialog.InputDialog;
import com.app.model.protocol.FamilyListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TabMenu;
import com.app.model.protocol.bean.TagInfo;
import com.app.svga.AutoSvgaImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.views.FrameAvatarView;
import com.app.views.LevelView;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.draviria.family.R;
import com.draviria.family.recommend.FamilyRecommendFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import base.BasePresenter2;
import base.ImageLoader;

import k.i.w.i.m.yuanfen.OffsetListener;

import listener.ClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 家族列表
 */
public class FamilyListPageWidget extends BaseWidget implements LoadingDialog {

    /**
     * Both sliders are stopped and nulled in onDestroy; only activitySlider is filled by
     * onBannersLoaded, for the "family_activity" type.
     */
    public SliderLayout bannerSlider, activitySlider;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FrameAvatarView avatarView;
    public LevelView levelView, secondLevelView;
    public ImageView voiceRoomStatusView;
    public TextView nameText;
    public TextView announcementText;
    public TextView personNumberText;
    public TextView vitalityText;
    public AutoSvgaImageView svgaTagView;
    public AppBarLayout appBarLayout;
    public View familyTitleTop, noFamilyTitleTop;
    public View backgroundView;
    /**
     * Created on first search click and reused afterwards, so its listener always points at this
     * widget's presenter.
     */
    public InputDialog inputDialog;
    /**
     * Holds the fragment refreshed by the latest pull-to-refresh, taken from the tab that was
     * current at that moment.
     */
    public FamilyRecommendFragment recommendFragment;

    public FamilyListPresenter presenter;
    public TabPagerAdapter tabPagerAdapter;

    public ImageLoader imageLoader;

    public FamilyListPageWidget(Context context) {
        super(context);
    }

    public FamilyListPageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyListPageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        // The two back buttons belong to the header variants with and without a family; both go to
        // the same handler, which closes the screen.
        setViewOnClick(R.id.iv_left_back, clickListener);
        setViewOnClick(R.id.iv_left_back_no_family, clickListener);
        setViewOnClick(R.id.view_top_right, clickListener);
        setViewOnClick(R.id.cl_family_root, clickListener);
        setViewOnClick(R.id.iv_family_rank, clickListener);
        setViewOnClick(R.id.tv_sign_in, clickListener);
        // smartRefreshLayout is assigned in onCreateContent but declared in BaseWidget, and this
        // widget is its refresh listener through onRefresh below.
        smartRefreshLayout.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(new OffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Only the fully collapsed state shows the header background; expanded and every
                // in-between state keep it transparent, so it appears at once rather than fading
                // with the offset.
                if (state == State.EXPANDED) {
                    backgroundView.setAlpha(0f);
                } else if (state == State.COLLAPSED) {
                    backgroundView.setAlpha(1f);
                } else {
                    backgroundView.setAlpha(0f);
                }
            }
        });
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Both objects are created lazily here; onAfterCreate and showFamilyInfo use presenter and
        // imageLoader without null checks, so this must have run before them.
        if (null == presenter) {
            presenter = new FamilyListPresenter(this);
        }
        if (null == imageLoader) {
            imageLoader = new ImageLoader(-1);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
        findViewById(R.id.iv_search).setOnClickListener(clickListener);
        findViewById(R.id.tv_create_family).setOnClickListener(clickListener);
        setText(R.id.txt_top_center, "家族");
        // 加载banner
        presenter.loadBanners("family_activity");
        // The tab list result arrives in onTabsLoaded, which builds the pager adapter that
        // onRefresh depends on.
        presenter.loadFamilyTabs();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_family_list);
        this.bannerSlider = findViewById(R.id.slider_banner);
        this.activitySlider = findViewById(R.id.slider_activity);
        this.tabLayout = findViewById(R.id.slidingTabLayout);
        this.viewPager = findViewById(R.id.viewpager);
        this.avatarView = findViewById(R.id.iv_family_avatar);
        this.levelView = findViewById(R.id.tv_family_level);
        this.secondLevelView = findViewById(R.id.tv_family_level1);
        this.voiceRoomStatusView = findViewById(R.id.iv_voice_room_status);
        this.nameText = findViewById(R.id.tv_family_name);
        this.announcementText = findViewById(R.id.tv_family_announcement);
        this.personNumberText = findViewById(R.id.tv_person_number);
        this.vitalityText = findViewById(R.id.tv_vitality_number);
        this.svgaTagView = findViewById(R.id.svga_tag);
        this.familyTitleTop = findViewById(R.id.family_title_top);
        this.noFamilyTitleTop = findViewById(R.id.no_family_title_top);
        this.appBarLayout = findViewById(R.id.app_bar);
        this.backgroundView = findViewById(R.id.view_bg);
        this.smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Refresh only; there is no load-more here, as paging is left to the tab fragments.
        this.smartRefreshLayout.setEnableRefresh(true);
        this.smartRefreshLayout.setEnableLoadMore(false);
        // Both title bars get status bar padding because either one may be shown, depending on
        // whether the user has a family.
        StatusBarHelper2.getInstance().fitStatusBar(getActivity(), familyTitleTop);
        StatusBarHelper2.getInstance().fitStatusBar(getActivity(), noFamilyTitleTop);
    }

    @Override
    public void onDestroy() {
        // Stops auto-cycling before dropping the reference, so the slider's cycle stops rather
        // than continuing after destruction.
        if (null != bannerSlider) {
            bannerSlider.stopAutoCycle();
            bannerSlider = null;
        }
        if (tabPagerAdapter != null) {
            // Clears the fragments held by the adapter so that they are not kept past this
            // widget's lifetime.
            tabPagerAdapter.clearFragments();
        }
        if (null != activitySlider) {
            activitySlider.stopAutoCycle();
            activitySlider = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Before onTabsLoaded has built the adapter there is nothing to refresh, so the gesture is
        // ignored at this point.
        if (this.tabPagerAdapter == null) {
            return;
        }
        presenter.loadFamilyInfo();
        // The cast is valid because onTabsLoaded creates each new tab as a
        // FamilyRecommendFragment, though tabs it gets back from findFragment are used as found.
        recommendFragment = (FamilyRecommendFragment) tabPagerAdapter.getFragmentAt(tabLayout.getCurrentTab());
        if (recommendFragment != null) {
            // The callback stops the spinner when the fragment finishes, in addition to
            // requestDataFinish stopping it when the family info request ends.
            recommendFragment.setRefreshCallback(refreshListener);
            recommendFragment.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the header on every resume, so changes made on other screens (joining, leaving,
        // signing in) show when the user comes back.
        presenter.loadFamilyInfo();
    }

    @Override
    public void showNoFamily() {
        setVisibility(R.id.item_top_family_info_layout, GONE);
        setVisibility(R.id.item_top_no_family_info_layout, VISIBLE);
    }

    @Override
    public void showFamilyInfo(Family family) {
        // A null family is shown exactly like showNoFamily, with the create-family layout in place
        // of the info layout.
        if (family == null) {
            setVisibility(R.id.item_top_family_info_layout, GONE);
            setVisibility(R.id.item_top_no_family_info_layout, VISIBLE);
            return;
        }

        // The blurred background is only replaced when a URL exists; otherwise the view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(family.getBlur_avatar_url())) {
            displayImageWithCacheable(R.id.iv_family_bg, family.getBlur_avatar_url(), R.mipmap.icon_default_avatar);
        }

        // The sign-in button's selected state marks an already signed-in day; onSignInSuccess sets
        // it after a successful sign-in.
        setSelected(R.id.tv_sign_in, family.isSign_in());
        setVisibility(R.id.item_top_family_info_layout, VISIBLE);
        setVisibility(R.id.item_top_no_family_info_layout, GONE);
        setText(nameText, family.getName());
        setText(announcementText, family.getDescriptions());
        setText(vitalityText, family.getActive_score_text());
        // For example, a user_num of 12 is shown as "12人".
        setText(personNumberText, String.valueOf(family.getUser_num()) + "人");
        avatarView.showAvatar(family.getAvatar_url(), R.mipmap.icon_default_avatar, family.getAvatar_frame_url(), false);
        TagInfo tagInfo = family.getTag();
        // With a tag or an active voice room the level moves into the ll_tags row next to them
        // (secondLevelView); with neither, the standalone levelView is shown and the row is
        // hidden.
        if (tagInfo != null || family.getVoice_room_status() == 1) {
            levelView.setVisibility(View.GONE);
            setVisibility(R.id.ll_tags, View.VISIBLE);
            secondLevelView.setLevel(family.getLevel_info());
        } else {
            levelView.setVisibility(View.VISIBLE);
            levelView.setLevel(family.getLevel_info());
            setVisibility(R.id.ll_tags, View.GONE);
        }
        // Hidden first so that a family that lost its tag since the last call does not keep
        // showing the old one.
        setVisibility(R.id.svga_tag, View.GONE);
        if (tagInfo != null) {
            setVisibility(R.id.svga_tag, View.VISIBLE);
            if (tagInfo.isSvga()) {
                svgaTagView.loadSvga(tagInfo.getTag_url());
            } else {
                // Static tag images are sized from dimensions read from their URL and converted
                // from dp; for example, a size of 40x16 sets the view to dp2px(40) by dp2px(16).
                // If no size is found, the existing layout size is kept.
                Size size = BaseUtil.getImageSizeByUrl(tagInfo.getTag_url());
                if (size != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) svgaTagView.getLayoutParams();
                    params.width = DisplayHelper.dp2px(size.getWidth());
                    params.height = DisplayHelper.dp2px(size.getHeight());
                    svgaTagView.setLayoutParams(params);
                }
                imageLoader.displayImage(tagInfo.getTag_url(), svgaTagView);
            }
        }
        // A status of 1 is the only value that shows the voice room icon; any other value hides
        // it.
        if (family.getVoice_room_status() == 1) {
            setVisibility(R.id.iv_voice_room_status, View.VISIBLE);
            imageLoader.displayImageRes(R.mipmap.iocn_voice_room_status, voiceRoomStatusView);
        } else {
            setVisibility(R.id.iv_voice_room_status, View.GONE);
        }
    }

    @Override
    public void onBannersLoaded(List<Banner> list, String type) {
        if (TextUtils.equals("family_activity", type)) {
            // An empty or null list hides the activity slider instead of leaving an empty slider
            // on screen.
            if (list != null && list.size() != 0) {
                setVisibility(R.id.slider_activity, VISIBLE);
                setupBanners(list, activitySlider);
            } else {
                setVisibility(R.id.slider_activity, GONE);
            }

        }
    }

    @Override
    public void onTabsLoaded(FamilyListP familyListP) {
        // The guard makes the pager get built only once, on the first result that arrives while an
        // activity is attached; later results, such as from a repeated load, are ignored.
        if(tabPagerAdapter==null&&mActivity!=null){
            // The whole tab response is stored with the navigator under "family_list" before any
            // tab fragment is created.
            ServiceLocator.getNavigator().putValue("family_list", familyListP);
            tabPagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
            tabPagerAdapter.bindViews(viewPager, tabLayout);
            if (familyListP != null && familyListP.getTabs() != null) {
                List<TabMenu> tabList = familyListP.getTabs();
                for (TabMenu tabMenu : familyListP.getTabs()) {
                    // An existing fragment for the tab, for example one the FragmentManager
                    // restored, is reused so that no duplicate is added.
                    Fragment frg = tabPagerAdapter.findFragment(tabMenu);
                    if (frg == null) {
                        frg = FamilyRecommendFragment.newInstance(tabMenu);
                    }
                    tabMenu.setFragment(frg);
                }
                // tabList is the same list the loop just filled, so every menu passed to the
                // adapter already carries its fragment.
                tabPagerAdapter.setTabMenus(tabList);
            }
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Ends the pull-to-refresh spinner when a presenter request ends; calling finishRefresh
        // when no refresh is running is harmless.
        if (null != smartRefreshLayout) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSignInSuccess(Family family) {
        // Marks the button at once, without waiting for the next family info reload.
        setSelected(R.id.tv_sign_in, true);
        // Posts the Integer 19 on the default EventBus, so subscribers to Integer events elsewhere
        // learn of the sign-in.
        EventBus.getDefault().post(19);
    }

    @Override
    public void loadMoreFamilies() {
        // Called back by the presenter; opens the full family page through the router.
        presenter.getRouter().openFamilyPage();
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_left_back || id == R.id.iv_left_back_no_family) {
                finish();
            } else if (id == R.id.iv_search) {
                showInputDialog();
            } else if (id == R.id.cl_family_root) {
                // Without a loaded family there is no chat to open, so the click is ignored.
                if (presenter.getFamily() != null) {
                    presenter.getRouter().openFamilyChat(presenter.getFamily());
                }
            } else if (id == R.id.tv_create_family) {
                presenter.createFamily();
            } else if (id == R.id.iv_family_rank) {
                presenter.getRouter().openFamilyRank();
            } else if (id == R.id.tv_sign_in) {
                presenter.signIn();
            } else if (id == R.id.view_top_right) {
                // My family's notices: exit notices and join applications.
                if (presenter.getFamily() != null) {
                    // The notice page takes the family id as a string, converted from the numeric
                    // id.
                    presenter.getRouter().openFamilyNotice(String.valueOf(presenter.getFamily().getId()));
                }
            }
        }
    };

    public final void showInputDialog() {
        if (null == inputDialog) {
            // Confirming searches with the text as entered; cancelling just closes the dialog with
            // no further action.
            this.inputDialog = new InputDialog(getContext(), new InputDialog.InputListener() {
                @Override
                public void onConfirm(String inputText) {
                    presenter.searchFamily(inputText);
                }

                @Override
                public void onCancel(String inputText) {

                }
            });
        }
        this.inputDialog.show();
    }

    /**
     * Rebuilds a slider from scratch: old slides are removed first, so repeated loads replace the
     * slides instead of adding to them.
     */
    public final void setupBanners(List<Banner> list, SliderLayout bannerView) {
        if (null == bannerView) {
            return;
        }
        bannerView.removeAllSliders();
        if (list != null && list.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
        } else {
            bannerView.setVisibility(View.GONE);
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each slide keeps its list index and redirect URL so that bannerClickListener can
                // act on the tapped slide alone.
                BannerSliderView textSliderView = new DiscoverySliderView(getActivity());
                textSliderView
                        .setImageUrl(list.get(i).getImage_url())
                        .setScaleType(ImageView.ScaleType.FIT_XY);
                textSliderView.setOnSliderClickListener(bannerClickListener);
                textSliderView.setPosition(i);
                textSliderView.setRedirectUrl(list.get(i).getRedirect_url());
                bannerView.addSlider(textSliderView);
            }
        }
        // With a single slide there is nothing to cycle to, so auto-cycle stops and the page
        // indicator is hidden; two or more slides keep the slider's default behaviour.
        if (list != null && list.size() == 1) {
            bannerView.stopAutoCycle();
            bannerView.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
    }

    public BannerSliderView.BannerClickListener bannerClickListener = new BannerSliderView.BannerClickListener() {
        @Override
        public void onSliderClick(BannerSliderView slider) {
            String uri = slider.getRedirectUrl();
            // Slides without a redirect URL do nothing when tapped; the rest open their URL
            // through the app router.
            if (!TextUtils.isEmpty(uri)) {
                presenter.getAppController().getRouter().openUrl(uri);
            }

        }
    };

    /**
     * Handed to the current tab's fragment in onRefresh, so the spinner stops when the fragment's
     * own reload finishes.
     */
    public RefreshCallback refreshListener = new RefreshCallback() {
        @Override
        public void onRefresh() {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }

        }
    };
}
