/*
 * Shows the signed-in user's personal center: a header with avatar, nickname, uid tag,
 * follow/fans/friends counts and an optional background image, plus entries that open profile,
 * lists, real-name auth, service, dynamics and settings. The fragment builds its views in
 * onCreateContent, creates the presenter lazily in getPresenter, and asks it to load data on first
 * load, whenever it becomes visible and on every resume. The presenter answers through showUser,
 * which fills the header. It also listens on the default EventBus for Integer messages that toggle
 * the fans tip, registering when content is created and unregistering in onDestroy.
 */
package k.i.w.i.m.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ansen.shape.AnsenImageView;
import com.app.activity.BaseActivity;
import com.app.activity.BaseFragment;
import com.app.model.protocol.bean.CustomBus;
import com.app.model.protocol.bean.User;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yicheng.kiwi.view.UidTagView;

import k.i.w.i.m.person_auth.R;

import app.personal.PersonalCenterPresenter;
import app.personal.PersonalCenterView;

import listener.ClickListener;

import base.BasePresenter2;
import base.ImageLoader;

import statusbar.StatusBarHelper2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonFragmentViewRabbitAuth extends BaseFragment implements PersonalCenterView {

    //用户头像
    public AnsenImageView avatarView;
    public ImageView backgroundView;
    //设置
    public LinearLayout settingsLayout;
    public ImageLoader imageLoader;
    public PersonalCenterPresenter presenter;

    /**
     * Routes every tappable header item and menu entry to the one shared clickListener, which
     * tells them apart by view id; avatarView must already be bound by onCreateContent.
     */
    @Override
    public void addViewAction() {
        setViewClickListener(avatarView, clickListener);
        setViewClickListener(R.id.tv_profile, clickListener);
        setViewClickListener(R.id.tv_follow, clickListener);
        setViewClickListener(R.id.tv_fans, clickListener);
        setViewClickListener(R.id.tv_friends, clickListener);
        setViewClickListener(R.id.tv_friends_count, clickListener);
        setViewClickListener(R.id.tv_fans_count, clickListener);
        setViewClickListener(R.id.tv_follow_count, clickListener);
        setViewClickListener(R.id.cl_info, clickListener);
        setViewClickListener(R.id.tv_real_name_auth, clickListener);
        setViewClickListener(R.id.tv_service, clickListener);
        setViewClickListener(R.id.tv_my_dynamic, clickListener);
        setViewClickListener(R.id.ll_setting, clickListener);
    }

    /**
     * Lazily creates both the presenter and the image loader, so showUser's use of imageLoader
     * depends on this having run first; repeated calls return the same presenter.
     */
    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new PersonalCenterPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoader(R.mipmap.icon_circle_avatar_default);
        }
        return presenter;
    }

    /**
     * Forwards CustomBus messages to the hosting BaseActivity, and only while the fragment is
     * attached; other message types are ignored.
     */
    @Override
    public void customBus(Object message) {
        if (message instanceof CustomBus) {
            CustomBus bus = (CustomBus) message;
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).customBus(bus);
            }
        }
    }

    @Override
    public void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base call, and the views below are looked up only after it,
        // from that layout.
        setContentView(R.layout.fragment_kiwi_person_auth);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        // Paired with the unregister in onDestroy; without it the Integer events handled below
        // would never arrive.
        EventBus.getDefault().register(this);
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        backgroundView = (ImageView) findViewById(R.id.iv_persaon_bg);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        settingsLayout = (LinearLayout) findViewById(R.id.ll_setting);
        // Offsets the settings row so it sits below the status bar.
        StatusBarHelper2.getInstance().fitStatusBar(getActivity(), settingsLayout);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Ensures presenter exists before it is used on the next lines.
        getPresenter();
        showProgress();
        presenter.loadPersonalCenter();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads only on becoming visible and only once a presenter exists; an early visibility
        // change before first load does nothing here.
        if (isVisible) {
            if (presenter != null) {
                presenter.loadPersonalCenter();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Integer events only affect the fans tip: 38 hides it (keeping its space), 37 shows it, and
     * any other value is ignored.
     */
    @Subscribe
    public void onEventMainThread(Integer msg) {
        if (msg == 38) {
            setVisibility(R.id.tv_fans_tip, View.INVISIBLE);
        } else if (msg == 37) {
            setVisibility(R.id.tv_fans_tip, View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadPersonalCenter();
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Avatar, profile text and info block all open the profile of the presenter's current
            // user, not the user last passed to showUser.
            if (v.getId() == R.id.tv_profile ||
                    v.getId() == R.id.iv_avatar ||
                    v.getId() == R.id.cl_info) {//个人资料
                presenter.getRouter().openProfile(presenter.getUserOrDefault().getId());
            } else if (v.getId() == R.id.tv_follow || v.getId() == R.id.tv_follow_count) {//我的关注
                presenter.getRouter().openFragment("follow_fragment");
            } else if (v.getId() == R.id.tv_fans || v.getId() == R.id.tv_fans_count) {//我的粉丝
                presenter.getRouter().openFragment("fans_fragment");
            } else if (v.getId() == R.id.tv_friends || v.getId() == R.id.tv_friends_count) {//我的朋友
                presenter.getRouter().openFragment("friends_fragment");
            } else if (v.getId() == R.id.tv_real_name_auth) {//实名认证
                presenter.getRouter().openRealNameAuth();
            } else if (v.getId() == R.id.tv_service) {//服务
                // Opens the service screen with the argument 2.
                presenter.getRouter().openService(2);
            } else if (v.getId() == R.id.tv_my_dynamic) {//我的动态
                presenter.getRouter().openMyDynamic();
            } else if (v.getId() == R.id.ll_setting) {//设置
                presenter.getRouter().openSettings();
            }
        }
    };

    /**
     * 刷新数据
     */
    @Override
    public void showUser(final User user) {
        // Skips updates with no data or after the fragment is detached, when view lookups would
        // fail.
        if (user == null || !isAdded()) {
            return;
        }
        setText(R.id.tv_nickname, user.getNickname());
        displayImageWithCacheable(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        UidTagView uidTagView = (UidTagView) findViewById(R.id.uid_tag_view);
        uidTagView.setShowUid(true);
        uidTagView.setShowTag(true);
        uidTagView.setUser(user);
        setText(R.id.tv_follow_count, user.getMy_follow_num());
        setText(R.id.tv_fans_count, user.getFollow_me_num());
        setText(R.id.tv_friends_count, user.getFriend_num());
        // The background comes from the presenter's user, not the argument; with an empty URL the
        // view keeps its current image and visibility.
        if (presenter.getUserOrDefault() != null && !TextUtils.isEmpty(presenter.getUserOrDefault().getSelf_bg_url())) {
            imageLoader.displayImage(presenter.getUserOrDefault().getSelf_bg_url(), backgroundView);
            backgroundView.setVisibility(View.VISIBLE);
        }
        // The info block is revealed only after the fields above are filled.
        setVisibility(R.id.rl_info, View.VISIBLE);
    }


}
