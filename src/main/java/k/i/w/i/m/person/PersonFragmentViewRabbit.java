/*
 * Renders the current user's personal page: profile, badges, follow counts, menu grids, a banner
 * carousel and a daily sign-in row, and routes taps on them to other screens. SignInPresenter is
 * created lazily in getPresenter, which onFirstLoad calls. The presenter loads data and reports
 * back through showUser, showBanners, showSignInList and showSignIn. onCreateContent finds the
 * views and builds signInAdapter, and onAfterCreate then wires the lists, so it needs those fields
 * already set. A fans-tip flag takes a round trip through the default EventBus: postFansTip posts
 * 37 or 38, and this fragment's own onEventMainThread receives it and shows or hides the tip.
 */
package k.i.w.i.m.person;

import html.HtmlBuilder;

import statusbar.StatusBarHelper2;

import dialog.SignInDialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.personal.MenuAdapter;
import app.personal.SignInAdapter;
import app.personal.SignInPresenter;
import app.personal.SignInView;
import app.ui.adapter.BannerPagerAdapter;

import com.ansen.shape.AnsenRelativeLayout;
import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.SignInListP;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.RealPersonInfo;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.TagInfo;
import com.app.model.protocol.bean.TaskGuide;
import com.app.model.protocol.bean.User;
import com.app.svga.AutoSvgaImageView;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;
import com.app.views.WGridLayoutManager;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yicheng.kiwi.view.UidTagView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import listener.ClickListener;

import base.BasePresenter2;
import base.ImageLoader;

import util.BitmapUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人页面
 */
public class PersonFragmentViewRabbit extends BaseFragment implements SignInView {
    /**
     * Built once, by the first showBanners call that gets a non-empty list; later lists are passed
     * to it through setBanners.
     */
    public BannerPagerAdapter bannerAdapter;
    public ImageView avatarInReviewIcon;
    public SVGAImageView nameGuideSvga;
    public FrameAvatarView avatarView;
    public ImageView bgImage;
    public HtmlTextView topTipView;
    public RecyclerView menusList;
    public RecyclerView topMenusList;
    public TextView nicknameView;
    public ImageView nobleIcon;
    public MenuAdapter menusAdapter;
    public MenuAdapter topMenusAdapter;
    public AutoSvgaImageView tagSvga;
    public SVGAImageView realPersonSvga;
    public Flow topFlow, bottomFlow;
    public AnsenRelativeLayout infoLayout;
    public Banner banner;

    public SignInAdapter signInAdapter;

    public RecyclerView signInList;
    public ImageView redPacketView;
    public AnsenTextView signInText;
    public LinearLayout settingLayout;
    public ImageLoader imageLoader;

    /**
     * The user most recently bound by showUser; it stays null until showUser runs with a non-null
     * user, and the open-VIP tap reads it.
     */
    public User user;

    /**
     * Null until getPresenter runs; from then on every load and every router call goes through
     * this instance.
     */
    public SignInPresenter presenter;

    /**
     * One shared handler for every view registered in addViewAction. It branches on view id,
     * except for the real-person badge, which it matches by reference.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // The avatar, the profile label and the info block all open the current user's detail
            // page.
            if (v.getId() == R.id.tv_profile
                    || v.getId() == R.id.iv_avatar
                    || v.getId() == R.id.cl_info) {
                //个人信息
                presenter.getRouter()
                        .openUserDetail(presenter.getCurrentUser().getId());
            } else if (v.getId() == R.id.tv_follow || v.getId() == R.id.tv_follow_count) {
                //跳转到用户关注页面
                presenter.getRouter()
                        .openFragment("follow_fragment");
            } else if (v.getId() == R.id.tv_fans || v.getId() == R.id.tv_fans_count) {
                //跳转到粉丝页面
                presenter.getRouter()
                        .openFragment("fans_fragment");
            } else if (v.getId() == R.id.tv_friends || v.getId() == R.id.tv_friends_count) {
                //跳转到好友页面
                presenter.getRouter()
                        .openFragment("friends_fragment");
            } else if (v.getId() == R.id.iv_redpacket) {
                //跳转到任务指南页面
                TaskGuide taskGuide = presenter.getUserOrDefault().getTask_guide();
                // With no task guide, or an empty URL, the tap falls back to the user's own detail
                // page.
                if (taskGuide != null && !TextUtils.isEmpty(taskGuide.getMine_client_url())) {
                    presenter.getRouter()
                            .openUrl(taskGuide.getMine_client_url());
                } else {
                    presenter.getRouter().openUserDetail(presenter.getUserOrDefault().getId());
                }

            } else if (v == realPersonSvga) {
                //真人标识Svga
                RealPersonInfo realPersonInfo = presenter.getUserOrDefault().getReal_person_info();
                // Without real-person info, the tap does nothing.
                if (realPersonInfo == null) {
                    return;
                }
                // handleRealPersonResult consumes statuses 1 and 0 (0 also shows a toast), so only
                // other statuses open the verification URL.
                if (handleRealPersonResult(realPersonInfo.getReal_person_status(), realPersonInfo.getReal_person_status_text())) {
                    return;
                } else {
                    presenter.getRouter()
                            .openUrl(realPersonInfo.getClient_url());
                }

            } else if (v.getId() == R.id.tv_nickname) {
                // 点击昵称不做处理
            } else if (v.getId() == R.id.svga_name_guide) {
                //查看昵称引导
                presenter.getRouter().openEditInfo();
            } else if (v.getId() == R.id.tv_open_vip) {
                //查看贵族特权链接
                if (!TextUtils.isEmpty(user.getNoble_client_url())) {
                    // An empty noble URL makes this tap a no-op.
                    presenter.getRouter().openUrl(user.getNoble_client_url());
                }
            } else if (v.getId() == R.id.tv_sign_in) {
                // The result arrives asynchronously through showSignIn.
                presenter.signIn();
            } else if (v.getId() == R.id.ll_setting) {
                // This fragment is registered on the default bus, so its own onEventMainThread
                // also receives 63; it ignores any value other than 37 and 38.
                EventBus.getDefault().post(63);
            }
        }
    };


    /**
     * Returns true exactly when the noble icon URL is non-empty and the icon is shown; user must
     * be non-null.
     */
    public final boolean bindNobleIcon(User user) {
        if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
            nobleIcon.setVisibility(View.VISIBLE);
            imageLoader.displayImage(user.getNoble_icon_url(), nobleIcon);
            return true;
        } else {
            nobleIcon.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Opens a URL only when the banner view still exists (onDestroy nulls it) and the item has a
     * non-empty redirect URL.
     */
    private void onBannerClick(com.app.model.protocol.bean.Banner banner, int position) {
        if (this.banner != null && banner != null && !TextUtils.isEmpty(banner.getRedirect_url())) {
            presenter.getRouter().openUrl(banner.getRedirect_url());
        }
    }

    /**
     * The value maps to event 37 or 38, which onEventMainThread turns into showing or hiding
     * tv_fans_tip.
     */
    public final void postFansTip(boolean value) {
        if (value) {
            EventBus.getDefault().post(37);
        } else {
            EventBus.getDefault().post(38);
        }
    }


    /**
     * A null view or null tag hides the view and returns false. An SVGA tag is played with
     * loadUrl; any other tag is drawn as a static image into the same view.
     */
    public final boolean bindTagSvga(TagInfo tagInfo) {
        if (tagSvga == null || tagInfo == null) {
            setVisibility(tagSvga, View.GONE);
            return false;
        }

        setVisibility(tagSvga, View.VISIBLE);
        if (tagInfo.isSvga()) {
            tagSvga.loadUrl(tagInfo.getTag_url());
        } else {
            imageLoader.displayImage(tagInfo.getTag_url(), tagSvga);
        }
        return true;
    }


    /**
     * Verified users get a static 42x16 dp icon. Unverified non-male users get the animated prompt
     * at 103x18 dp with its padding cleared. Unverified male users have the badge hidden, and the
     * method returns false. This is the same rule bindTags uses for realPersonShow.
     */
    public final boolean bindRealPersonBadge() {
        if (realPersonSvga == null) {
            return false;
        }
        realPersonSvga.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = realPersonSvga.getLayoutParams();
        User user = presenter.getUserOrDefault();
        if (user.isRealAuthPerson()) {
            // 证明认证成功
            realPersonSvga.setImageResource(R.mipmap.icon_auth_person);
            layoutParams.width = DisplayHelper.dp2px(42);
            layoutParams.height = DisplayHelper.dp2px(16);
        } else {
            // 如果用户是男生代表不用显示出去
            if (user.isMan()) {
                setVisibility(realPersonSvga, View.GONE);
                return false;
            } else {
                realPersonSvga.setPadding(0, 0, 0, 0);
                realPersonSvga.loadAsset("person_go_real_person.svga");
                layoutParams.width = DisplayHelper.dp2px(103);
                layoutParams.height = DisplayHelper.dp2px(18);
            }
        }
        realPersonSvga.setLayoutParams(layoutParams);
        return true;
    }

    /**
     * A non-empty nickname guide is shown in the title color next to a 60x16 dp prompt animation,
     * and the method returns true. Otherwise the real nickname is shown in the server color,
     * falling back to the title color, and the method returns false.
     */
    public final boolean bindNickname(User user) {
        if (!TextUtils.isEmpty(user.getNickname_guide())) {
            setText(nicknameView, user.getNickname_guide());
            nicknameView.setTextColor(getResources().getColor(R.color.title_color));
            nameGuideSvga.setVisibility(View.VISIBLE);
            nameGuideSvga.loadAsset("person_not_filled_nickname.svga");
            ViewGroup.LayoutParams layoutParams = nameGuideSvga.getLayoutParams();
            layoutParams.width = DisplayHelper.dp2px(60);
            layoutParams.height = DisplayHelper.dp2px(16);
            nameGuideSvga.setLayoutParams(layoutParams);
            return true;
        } else {
            nameGuideSvga.setVisibility(View.GONE);
            setText(nicknameView, user.getNickname());
            if (!TextUtils.isEmpty(user.getNickname_color())) {
                // Color.parseColor throws IllegalArgumentException when the string is not a valid
                // color such as #RRGGBB.
                nicknameView.setTextColor(Color.parseColor(user.getNickname_color()));
            } else {
                nicknameView.setTextColor(getResources().getColor(R.color.title_color));
            }
            return false;
        }
    }

    /**
     * 状态为1或0时返回true，为0时弹出提示
     */
    public final boolean handleRealPersonResult(int status, String title) {
        // Returning true means the click is fully handled. For example, status 2 returns false, so
        // the caller opens the client URL.
        if (status == 1) {
            return true;
        } else if (status == 0) {
            // 弹提示
            showToast(title);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void addViewAction() {
        // Each id or view tested in clickListener must be registered here, or its branch never
        // runs.
        setViewClickListener(avatarView, clickListener);
        setViewClickListener(R.id.iv_redpacket, clickListener);
        setViewClickListener(R.id.tv_profile, clickListener);
        setViewClickListener(R.id.tv_follow, clickListener);
        setViewClickListener(R.id.tv_fans, clickListener);
        setViewClickListener(R.id.tv_sign_in, clickListener);
        setViewClickListener(R.id.tv_friends, clickListener);
        setViewClickListener(R.id.tv_friends_count, clickListener);
        setViewClickListener(R.id.tv_fans_count, clickListener);
        setViewClickListener(R.id.tv_follow_count, clickListener);
        setViewClickListener(R.id.cl_info, clickListener);
        setViewClickListener(realPersonSvga, clickListener);
        setViewClickListener(R.id.tv_nickname, clickListener);
        setViewClickListener(R.id.svga_name_guide, clickListener);
        setViewClickListener(R.id.tv_open_vip, clickListener);
        setViewClickListener(R.id.ll_setting, clickListener);
    }

    /**
     * Counts how many of the three badges will show and places them accordingly. If only the noble
     * icon shows, count is 1, so it joins topFlow and leaves bottomFlow. If real-person and noble
     * both show, count is 2, so bottomFlow references all three ids, including the hidden tag
     * view.
     */
    public final void bindTags(User user) {
        bindNickname(user);
        boolean tagShow = user.getTag() != null;
        // This simplifies to isRealAuthPerson() || !isMan(), the same condition under which
        // bindRealPersonBadge keeps the badge visible.
        boolean realPersonShow = !(!user.isRealAuthPerson() && user.isMan());
        boolean nobleShow = !TextUtils.isEmpty(user.getNoble_icon_url());
        int[] ids = new int[]{realPersonSvga.getId(), nobleIcon.getId(), tagSvga.getId()};
        int count = 0;
        if (nobleShow) count += 1;
        if (tagShow) count += 1;
        if (realPersonShow) count += 1;

        // Each call first takes all three badges out of topFlow; only the branch below decides
        // which ones go back.
        topFlow.removeView(realPersonSvga);
        topFlow.removeView(nobleIcon);
        topFlow.removeView(tagSvga);

        // With zero or one badge, each shown badge moves from bottomFlow to topFlow; with zero,
        // both flows are left without them.
        if (count <= 1) {
            //标签不超过1个
            if (realPersonShow) {
                MLog.d("zalbert", "haveRealPersonSvga");
                topFlow.addView(realPersonSvga);
                bottomFlow.removeView(realPersonSvga);
            }
            if (nobleShow) {
                MLog.d("zalbert", "haveNoble");
                topFlow.addView(nobleIcon);
                bottomFlow.removeView(nobleIcon);
            }
            if (tagShow) {
                MLog.d("zalbert", "haveTag");
                topFlow.addView(tagSvga);
                bottomFlow.removeView(tagSvga);
            }
        } else {
            MLog.d("zalbert", "count = " + count);
            // With two or three badges, they all go to bottomFlow, and topFlow keeps none of them
            // after the removals above.
            bottomFlow.setReferencedIds(ids);
        }
        // bottomFlow is visible only while it references at least one view.
        setVisibility(bottomFlow, bottomFlow.getReferencedIds().length > 0);

        // The bind calls come after placement and set each badge's own visibility and content.
        bindNobleIcon(user);
        bindTagSvga(user.getTag());
        bindRealPersonBadge();
    }

    @Override
    public void customBus(Object object) {
        if (object instanceof CustomBus) {
            CustomBus customBus = (CustomBus) object;
            // The cast needs the host activity to be a BaseActivity; any other host throws
            // ClassCastException.
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).customBus(customBus);
            }
        }
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Both objects are created at most once, so repeated calls return the same presenter and
        // keep the same image loader with its default-avatar placeholder.
        if (presenter == null) {
            presenter = new SignInPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoader(R.mipmap.icon_circle_avatar_default);
        }
        return presenter;
    }

    @Override
    public void showUser(User user) {
        // Null users are skipped, and so are calls while the fragment is not attached, because the
        // work below needs views and resources.
        if (null != user && isAdded()) {
            this.user = user;
            // The open-VIP row shows only for users who are not noble.
            setVisibility(R.id.rl_open_vip, !user.isNoble());
            if (redPacketView != null && user.getTask_guide() != null
                    && !TextUtils.isEmpty(user.getTask_guide().getMine_icon_url())) {
                redPacketView.setVisibility(View.VISIBLE);
            } else {
                redPacketView.setVisibility(View.GONE);
            }
            bindTags(user);

            // Avatar status 0 shows the in-review marker.
            avatarInReviewIcon.setVisibility(user.getAvatar_status() == 0 ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(user.getNoble_icon_url())) {
                nobleIcon.setVisibility(View.VISIBLE);
                imageLoader.displayImage(user.getNoble_icon_url(), nobleIcon);
            } else {
                nobleIcon.setVisibility(View.GONE);
            }

            if (user.getTag() == null) {
                BitmapUtil.loadImage(tagSvga, user.getNameplate_url());
            }
            if (user.getAvatar_frame_info() != null) {
                // With an avatar frame, the in-review marker gets a 7 dp bottom margin; the cast
                // needs the marker's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarInReviewIcon.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, DisplayHelper.dp2px(7));
                avatarInReviewIcon.setLayoutParams(layoutParams);
            }
            avatarView.showAvatar(user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()), user.getAvatar_frame_info(), false);
            UidTagView uidTagView = (UidTagView) findViewById(R.id.uid_tag_view);
            uidTagView.setShowTag(true);
            uidTagView.setShowCopy(true);
            uidTagView.setUser(user);
            setText(R.id.tv_follow_count, user.getMy_follow_num());
            setText(R.id.tv_fans_count, user.getFollow_me_num());
            setText(R.id.tv_friends_count, user.getFriend_num());
            // For example, new_follow_me_num 3 posts 37 and shows the fans tip, while 0 posts 38
            // and hides it.
            postFansTip(user.getNew_follow_me_num() > 0);
            // This goes through customBus above, which forwards it to the host activity.
            customBus(new CustomBus(39));

            // Both adapters stay null until onAfterCreate, so a user that arrives earlier skips
            // the refresh.
            if (menusAdapter != null) {
                menusAdapter.notifyDataSetChanged();
            }

            if (topMenusAdapter != null) {
                topMenusAdapter.notifyDataSetChanged();
            }

            // A custom background URL is loaded into bgImage; otherwise the info block is reset to
            // a plain white fill.
            if (presenter.getUserOrDefault() != null && !TextUtils.isEmpty(presenter.getUserOrDefault().getSelf_bg_url())) {
                imageLoader.displayImage(presenter.getUserOrDefault().getSelf_bg_url(), bgImage);
                bgImage.setVisibility(View.VISIBLE);
            } else {
                infoLayout.setSolidColor(Color.WHITE);
                infoLayout.resetBackground();
            }
            // The three sections become visible only once a user has been bound.
            setVisibility(R.id.rl_top_menus, View.VISIBLE);
            setVisibility(R.id.rl_menus, View.VISIBLE);
            setVisibility(R.id.rl_info, View.VISIBLE);
        }
    }

    @Override
    public void showBanners(List<com.app.model.protocol.bean.Banner> banners) {
        if (banner  == null) {
            return;
        }
        // A null or empty list hides the carousel.
        if (banners != null && banners.size() >= 1) {
            banner.setVisibility(View.VISIBLE);
            if (null != bannerAdapter) {
                bannerAdapter.setBanners(banners);
            } else {
                // The first non-empty list builds the adapter, ties the banner to the activity
                // lifecycle, adds a circle indicator and routes item clicks to onBannerClick.
                bannerAdapter = new BannerPagerAdapter(banners, "person");
                banner.setAdapter(bannerAdapter);
                banner.addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getActivity()));
                bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data, position));
            }
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSignInList(SignInListP signInListP) {
        // A null response hides the whole sign-in block.
        if (signInListP == null) {
            setVisibility(R.id.rl_sign_in, View.GONE);
        } else {
            setVisibility(R.id.rl_sign_in, View.VISIBLE);
            // Scrolls to the latest signed day: num 3 scrolls to position 2, the third item.
            signInList.scrollToPosition(signInListP.getNum() - 1);
            // The label, the day count and the unit are each set at 13 dp converted to pixels; the
            // count and the unit share one color.
            topTipView.setHtmlText(new HtmlBuilder().append("已连续签到   ", "#333333", DisplayHelper.dp2px(13))
                    .append(signInListP.getNum() + "", "#E91E63", DisplayHelper.dp2px(13))
                    .append("天", "#E91E63", DisplayHelper.dp2px(13))
                    .toString()
            );
            // The presenter decides the button state: signed in shows the done text with the view
            // selected, otherwise the sign-in text unselected.
            if (presenter.isSignInComplete()) {
                setText(R.id.tv_sign_in, "已签到");
                setSelected(R.id.tv_sign_in, true);
            } else {
                setText(R.id.tv_sign_in, "签到");
                setSelected(R.id.tv_sign_in, false);
            }
            signInText.resetBackground();
            if (signInAdapter != null) {
                signInAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showSignIn(SignIn signIn) {
        // The dialog attaches to the runtime's current activity rather than getActivity. With no
        // current activity, no dialog appears, but the list still reloads.
        AppCompatActivity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            SignInDialog dialog = new SignInDialog(activity, signIn, null);
            dialog.show();
        }

        // Reloading refreshes the streak count and the button state through showSignInList.
        presenter.loadSignInList();
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Both grids use four columns and share the presenter; the boolean is the only difference
        // between the two adapters.
        menusAdapter = new MenuAdapter(presenter, false);
        // Item animations are off and fixed size is declared, so notifyDataSetChanged in showUser
        // redraws the grid without animating.
        menusList.setItemAnimator(null);
        menusList.setHasFixedSize(true);
        menusList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menusList.setAdapter(menusAdapter);

        topMenusAdapter = new MenuAdapter(presenter, true);
        topMenusList.setLayoutManager(new WGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        topMenusList.setItemAnimator(null);
        topMenusList.setHasFixedSize(true);
        topMenusList.setAdapter(topMenusAdapter);

        signInList.setLayoutManager(new WLinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
        // signInAdapter comes from onCreateContent, which must have run before this point.
        signInList.setAdapter(signInAdapter);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.fragment_kiwi_person_kiwi);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);

        // This registration is matched by the unregister in onDestroy; it is what delivers the
        // Integer events to onEventMainThread.
        EventBus.getDefault().register(this);

        avatarView = (FrameAvatarView) findViewById(R.id.iv_avatar);
        bgImage = (ImageView) findViewById(R.id.iv_persaon_bg);
        menusList = (RecyclerView) findViewById(R.id.rv_menus);
        topMenusList = (RecyclerView) findViewById(R.id.rv_top_menus);
        topTipView = (HtmlTextView) findViewById(R.id.tv_top_tip);
        signInText = (AnsenTextView) findViewById(R.id.tv_sign_in);
        redPacketView = (ImageView) findViewById(R.id.iv_redpacket);
        // smartRefreshLayout is not declared in this class.
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        nobleIcon = (ImageView) findViewById(R.id.iv_noble);
        tagSvga = (AutoSvgaImageView) findViewById(R.id.svga_tag);
        realPersonSvga = (SVGAImageView) findViewById(R.id.svga_real_person);
        nameGuideSvga = (SVGAImageView) findViewById(R.id.svga_name_guide);
        avatarInReviewIcon = (ImageView) findViewById(R.id.iv_avatar_in_review);
        topFlow = (Flow) findViewById(R.id.f_container_top);
        bottomFlow = (Flow) findViewById(R.id.f_container_bottom);
        signInList = (RecyclerView) findViewById(R.id.rv_sign_in);
        infoLayout = (AnsenRelativeLayout) findViewById(R.id.rl_info);
        banner = (Banner) findViewById(R.id.banner);

        signInAdapter = new SignInAdapter(presenter);
        settingLayout = (LinearLayout) findViewById(R.id.ll_setting);
        // Adjusts the settings row for the status bar.
        StatusBarHelper2.getInstance().fitStatusBar(getActivity(), settingLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed and nulled, so showBanners and onBannerClick stop touching it.
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // This makes sure presenter exists before the first loads, which fill the page through the
        // show callbacks.
        getPresenter();
        showProgress();
        presenter.loadUser();
        presenter.loadSignInList();
        presenter.loadBanners();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The null check covers visibility changes that arrive before getPresenter has run.
        if (isVisible && presenter != null) {
            presenter.loadUser();
            presenter.loadSignInList();
            presenter.loadBanners();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reloads the user and the sign-in list but not the banners.
        presenter.loadUser();
        presenter.loadSignInList();
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        // The Integer unboxes for these comparisons. INVISIBLE hides the tip but keeps its space
        // in the layout; any other value changes nothing.
        if (event == 38) {
            setVisibility(R.id.tv_fans_tip, View.INVISIBLE);
        } else if (event == 37) {
            setVisibility(R.id.tv_fans_tip, View.VISIBLE);
        }
    }
}
