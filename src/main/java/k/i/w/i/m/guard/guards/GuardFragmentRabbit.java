/*
 * Shows one of two guard lists: the people the current user guards, or the people who guard the
 * current user. Which one is chosen by guardType, which setGuardType stores before the lifecycle
 * runs. GuardPresenter loads a header GuardInfo and list items. onDataLoaded then switches between
 * an empty page and a header filled by bindGuardInfo, while GuardAdapter draws the list from the
 * same presenter. Tapping the header avatar opens an action menu whose choices call back into the
 * presenter. Guard release requests that come back with a result are confirmed in a
 * ChatOptionsDialog and sent again. GiftView sends gifts to the user id the presenter holds.
 */
package k.i.w.i.m.guard.guards;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.alibaba.fastjson.JSON;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseFragment;
import com.app.dialog.ActionDialog;
import com.app.dialog.ChatOptionsDialog;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GuardInfo;
import com.app.model.protocol.bean.GuardRemove;
import com.app.model.protocol.bean.User;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.SpaceItemDecorationK;
import com.app.util.DisplayHelper;
import com.app.util.Util;
import com.yicheng.giftview.GiftView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.guard.R;

import listener.ClickListener;

import base.BasePresenter;
import base.ImageLoader;

import menu.MenuItem;

import util.BitmapUtil;
import util.DelayedPoster;

import app.net.api.ApiProvider;

import guard.GuardAdapter;
import guard.GuardPresenter;
import guard.GuardView;

public class GuardFragmentRabbit extends BaseFragment implements GuardView, GiftView.Callback {

    /**
     * Menu action keys, compared by string in the ActionDialog listener; the static accessor
     * methods below return these same fields.
     */
    public static String ACTION_UP_INTIMACY = "up_intimacy";
    public static String ACTION_ANONYMOUS_GUARD = "anonymous_guard";
    public static String ACTION_RELEASE_ANONYMOUS_GUARD = "release_anonymous_guard";
    public static String ACTION_DELETE_GUARD = "delete_guard";
    public static String ACTION_RELEASE_GUARD = "release_guard";
    public static String ACTION_TAIL_INFO = "tail_info";

    /**
     * Built in onCreateContent over the presenter, so it reads its rows from the presenter's item
     * list.
     */
    public GuardAdapter guardAdapter;
    public GuardPresenter presenter;
    public ImageLoader imageLoader;
    public SVGAImageView nameplateView;
    public RecyclerView recyclerView;
    public ImageView firstGuardAvatar;
    public ImageView guardBackground;
    public ImageView headerBackground;
    public AnsenTextView ageText;
    public ImageView nobleImage;
    public TextView nicknameText;
    public TextView noGuardText;
    public SeekBar progressBar;
    public TextView ratioText;
    public TextView describeText;
    public TextView guardDaysText;
    public TextView emptyText;
    public GiftView giftView;
    /**
     * Expected to be GuardInfo.MY_GUARD or GuardInfo.GUARD_ME; with any other value, including
     * null, every type-specific branch below is skipped and only shared views change.
     */
    public String guardType;
    public ImageView guardTagImage;

    @Override
    public void addViewAction() {
        super.addViewAction();
        firstGuardAvatar.setOnClickListener(avatarClickListener);
        if (null != giftView) {
            giftView.setCallback(this);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new GuardPresenter(this);
        }
        imageLoader = new ImageLoader(-1);
        return presenter;
    }

    @Override
    public void onDataLoaded(boolean hasData) {
        // Tells the base fragment whether the page just loaded was the last one, before the list
        // and header are redrawn.
        requestDataFinish(presenter.getPageInfo().isLastPaged());
        if (null != guardAdapter) {
            guardAdapter.notifyDataSetChanged();
        }
        GuardInfo guardInfo = presenter.getGuardInfo();
        // The empty page shows only when the presenter has neither guard info nor list data. A
        // null guard info with list data goes to bindGuardInfo, which shows the header in its
        // no-guard state.
        if (guardInfo == null && !hasData) {
            setVisibility(R.id.tv_empty, true);
            setVisibility(R.id.fragment_guard_header, false);
            Drawable drawable = null;
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                emptyText.setText("还没有守护的人");
                drawable = getResources().getDrawable(R.mipmap.icon_i_guard_avatar_bg_rabbit);
            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                emptyText.setText("暂时没有人守护");
                drawable = getResources().getDrawable(R.mipmap.icon_guard_me_empty_bg_rabbit);
            }
            if (null != drawable) {
                // setCompoundDrawables draws nothing unless bounds are set. The drawable's minimum
                // size is used so it shows at its natural size above the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                emptyText.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            setVisibility(R.id.tv_empty, false);
            setVisibility(R.id.fragment_guard_header, true);
            bindGuardInfo(guardInfo);
        }
    }

    /**
     * 绑定守护数据
     */
    public final void bindGuardInfo(GuardInfo guardInfo) {
        if (null == guardInfo) {
            // INVISIBLE rather than GONE keeps the avatar's space in the header layout, so the
            // no-guard text does not shift it.
            setVisibility(R.id.rl_avatar, View.INVISIBLE);
            setVisibility(R.id.ll_other_guard, View.VISIBLE);
            setVisibility(R.id.ll_i_guard, View.GONE);
            setVisibility(R.id.ll_progress, View.GONE);
            setVisibility(R.id.ll_describe, View.GONE);
            setVisibility(R.id.ll_nickname, View.GONE);
            setVisibility(R.id.tv_no_guard, View.VISIBLE);
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                noGuardText.setText("还没有守护的人");
                headerBackground.setImageResource(R.mipmap.guard_header_bg_rabbit);
            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                noGuardText.setText("暂时没有人守护");
                headerBackground.setImageResource(R.mipmap.guard_header_me_bg_rabbit);
            }
        } else {
            setVisibility(R.id.rl_avatar, View.VISIBLE);
            // The two guard-type sections are mutually exclusive: MY_GUARD shows ll_i_guard and
            // GUARD_ME shows ll_other_guard.
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                setVisibility(R.id.ll_other_guard, View.GONE);
                setVisibility(R.id.ll_i_guard, View.VISIBLE);

            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                setVisibility(R.id.ll_other_guard, View.VISIBLE);
                setVisibility(R.id.ll_i_guard, View.GONE);
            }
            setVisibility(R.id.ll_progress, View.VISIBLE);
            setVisibility(R.id.ll_nickname, View.VISIBLE);
            setVisibility(R.id.ll_describe, View.VISIBLE);
            setVisibility(R.id.tv_no_guard, View.GONE);
            if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
                // The fixed background is set first so it shows while the frame image loads;
                // loadImage is also given the same resource as its fallback.
                guardBackground.setImageResource(R.mipmap.icon_guard_me_avatar_bg_rabbit);
                // In MY_GUARD mode the tag image comes from describe_tag_url and is hidden, with
                // its space kept, when that URL is empty.
                setVisibility(R.id.iv_guard_tag, !TextUtils.isEmpty(guardInfo.getDescribe_tag_url()) ? View.VISIBLE : View.INVISIBLE);
                imageLoader.displayImage(guardInfo.getDescribe_tag_url(), guardTagImage);
                imageLoader.loadImage(guardInfo.getFrame_url(), guardBackground, R.mipmap.icon_guard_me_avatar_bg_rabbit);
                headerBackground.setImageResource(R.mipmap.guard_header_bg_rabbit);

            } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
                guardBackground.setImageResource(R.mipmap.icon_guard_me_avatar_bg_rabbit);
                // In GUARD_ME mode the tag is always the fixed knight image, but whether it shows
                // depends on tag_url being non-empty.
                guardTagImage.setImageResource(R.mipmap.icon_guard_knight_rabbit);
                setVisibility(R.id.iv_guard_tag, !TextUtils.isEmpty(guardInfo.getTag_url()) ? View.VISIBLE : View.INVISIBLE);
                headerBackground.setImageResource(R.mipmap.guard_header_me_bg_rabbit);

            }
            // anonymous_status 1 shows the anonymous badge; any other value hides it but keeps its
            // space.
            setVisibility(R.id.iv_guard_anonymous, guardInfo.getAnonymous_status() == 1 ? View.VISIBLE : View.INVISIBLE);
            imageLoader.loadImage(guardInfo.getAvatar_url(), firstGuardAvatar, BaseUtil.getDefaultAvatar(guardInfo.getSex()));
            nicknameText.setText(guardInfo.getNickname());
            ageText.setText(guardInfo.getAge() + "");
            // sex == 1 picks one gender style for the age badge, and every other value picks the
            // other. The same sex value also picks the default avatar above.
            ageText.setGenderStyle(guardInfo.getSex() == 1, true);
            this.nameplateView.loadSvga(guardInfo.getNameplate_url());
            // The noble badge needs both the noble flag and a non-empty static icon URL. When an
            // SVGA URL is present it is loaded in place of the static icon.
            if (guardInfo.isNoble() && !TextUtils.isEmpty(guardInfo.getNoble_icon_url())) {
                nobleImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage(TextUtils.isEmpty(guardInfo.getNoble_icon_svga_url()) ? guardInfo.getNoble_icon_url() : guardInfo.getNoble_icon_svga_url(), nobleImage);
            } else {
                nobleImage.setVisibility(View.GONE);
            }
            // The ratio is rounded to two decimals with HALF_UP before scaling to a percentage.
            // For example, 37/120 = 0.3083 → 0.31 → 31, and 2/3 → 0.67 → 67. A denominator of zero
            // or less skips the division and sets a fixed 70.
            if (guardInfo.getDenominator() > 0) {
                BigDecimal bigDecimal = new BigDecimal(guardInfo.getMolecule());
                int progress = bigDecimal.divide(new BigDecimal(guardInfo.getDenominator()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                progressBar.setProgress(progress);
            } else {
                progressBar.setProgress(70);
            }
            // The ratio text uses the raw molecule and denominator, not the rounded percentage.
            ratioText.setText(getResString(R.string.guard_ratio, guardInfo.getMolecule() + "", guardInfo.getDenominator() + ""));
            describeText.setText(guardInfo.getDescribe());
            guardDaysText.setText(getResString(R.string.guard_days, guardInfo.getGuard_days() + ""));
            guardDaysText.setText(Html.fromHtml("<font color='#E99735'>守护天数: </font>" + guardInfo.getGuard_days() + "天"));
            // The day count is also written, as a bare number, into tv_guard_day_bottom.
            setText(R.id.tv_guard_day_bottom, guardInfo.getGuard_days() + "");
            setText(R.id.tv_intimacy, guardInfo.getIntimacy_text());
            setText(R.id.tv_upgrade_intimacy, guardInfo.getUpgrade_score_text());
        }
    }

    public void updateImageViews(ImageView imageView, ImageView imageView2) {}

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Sets the header background before any data arrives, so the right image shows during the
        // first load. bindGuardInfo sets the same image again later.
        if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
            headerBackground.setImageResource(R.mipmap.guard_header_bg_rabbit);
        } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
            headerBackground.setImageResource(R.mipmap.guard_header_me_bg_rabbit);
        }
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // guardType is handed to the presenter here, so setGuardType has to be called before this
        // point or the presenter receives null.
        MLog.d("shizhe", "guardType onBeforeCreate " + guardType);
        presenter.initGuardType(guardType);
        setShowAd(false);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The content view must be set before super.onCreateContent and before every findViewById
        // below, or the lookups find nothing.
        setContentView(R.layout.fragment_guard_kiwi);
        super.onCreateContent(savedInstanceState);

        nameplateView = findViewById(R.id.svga_nameplate_tag);
        firstGuardAvatar = findViewById(R.id.iv_guard_no1);
        guardBackground = findViewById(R.id.iv_guard_bg);
        headerBackground = findViewById(R.id.iv_top_bg);
        nicknameText = findViewById(R.id.tv_nickname);
        ageText = findViewById(R.id.tv_age);
        nobleImage = findViewById(R.id.iv_noble);
        noGuardText = findViewById(R.id.tv_no_guard);
        progressBar = findViewById(R.id.progress_bar_guard);
        ratioText = findViewById(R.id.tv_ratio);
        describeText = findViewById(R.id.tv_describe);
        guardDaysText = findViewById(R.id.tv_guard_days);
        emptyText = findViewById(R.id.tv_empty);
        giftView = findViewById(R.id.giftview);
        guardTagImage = findViewById(R.id.iv_guard_tag);
        giftView.init(getActivity(), -1, null, false);

        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is enabled. onLoadMore is still wired to presenter.loadMore, but
        // this layout never triggers it.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        // A one-span grid lays the items out as a single column; SpaceItemDecorationK adds a 1dp
        // gap between them.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.addItemDecoration(new SpaceItemDecorationK(DisplayHelper.dp2px(1.0f)));
        guardAdapter = new GuardAdapter(presenter);
        recyclerView.setAdapter(guardAdapter);
    }

    @Override
    public void onDestroy() {
        // The gift view is released before super.onDestroy tears down the fragment's views.
        if (null != giftView) {
            giftView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The progress indicator shown here is expected to be cleared by requestDataFinish in
        // onDataLoaded.
        showProgress();
        presenter.refresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads every time the fragment becomes visible with an active presenter. It first jumps
        // to the top only when there are items to scroll.
        if (null != presenter && presenter.isActive() && isVisible) {
            if (null != recyclerView && null != guardAdapter && presenter.getItems().size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            presenter.refresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    public ClickListener avatarClickListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Only the first-guard avatar acts; with no guard info loaded the tap is ignored.
            if (v.getId() == R.id.iv_guard_no1) {
                GuardInfo guardInfo = presenter.getGuardInfo();
                if (guardInfo == null) return;
                // Turns GuardInfo into a User by a fastjson round trip, so only fields whose JSON
                // names match carry over. showUserMenu relies on id, guard_status and
                // anonymous_status among them.
                User user = JSON.parseObject(JSON.toJSONString(guardInfo), User.class);
                showUserMenu(user);
            }
        }
    };

    @Override
    public void showUserMenu(final User user) {
        // Records the target user on the presenter. dialogCallback and showGift later read
        // presenter.getUserId() and act only when it is positive.
        presenter.setCurrentUser(user.getId());
        List<MenuItem> menuItems = new ArrayList<>();
        // The first entry has an empty label, no action and colour -1, so choosing it matches no
        // branch in the listener.
        menuItems.add(new MenuItem("", null, -1));
        if (TextUtils.equals(guardType, GuardInfo.MY_GUARD)) {
            menuItems.add(new MenuItem("解除守护", ACTION_RELEASE_GUARD, getResources().getColor(R.color.black_color)));
        } else if (TextUtils.equals(guardType, GuardInfo.GUARD_ME)) {
            menuItems.add(new MenuItem("剔除守护", ACTION_DELETE_GUARD, getResources().getColor(R.color.black_color)));
        }
        menuItems.add(new MenuItem("查看资料", ACTION_TAIL_INFO, getResources().getColor(R.color.black_color)));
        // The anonymous toggle is offered only for MY_GUARD and only while guard_status equals
        // GUARDING_KNIGHT. anonymous_status 1 offers removal of anonymity, and any other value
        // offers setting it.
        if (TextUtils.equals(guardType, GuardInfo.MY_GUARD) && user.getGuard_status() == GuardInfo.GUARDING_KNIGHT) {
            if (user.getAnonymous_status() == 1) {
                menuItems.add(new MenuItem("解除匿名守护", ACTION_RELEASE_ANONYMOUS_GUARD, getResources().getColor(R.color.black_color)));
            } else {
                menuItems.add(new MenuItem("匿名守护", ACTION_ANONYMOUS_GUARD, getResources().getColor(R.color.black_color)));
            }
        }
        menuItems.add(new MenuItem(getResString(R.string.cancel), null, -1));
        ActionDialog actionDialog = new ActionDialog(getActivity(), menuItems);
        actionDialog.setOnItemClickListener(new ActionDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position, MenuItem item) {
                // Dispatches on the item's action string. Items with a null action, such as the
                // first entry and cancel, fall through every branch and only close the menu.
                if (TextUtils.equals(item.getAction(), upIntimacyAction())) {
                    showGift();
                } else if (TextUtils.equals(item.getAction(), releaseGuardAction())) {
                    // Releasing one's own guard and removing someone who guards you differ only by
                    // the guard type passed. Both send 0 as the last argument; dialogCallback
                    // later sends 1.
                    presenter.requestGuard(user.getId(), GuardInfo.MY_GUARD, 0);
                } else if (TextUtils.equals(item.getAction(), anonymousGuardAction())) {
                    // Sends 1 to turn anonymous guarding on and 0 to turn it off.
                    presenter.updateAnonymous(user.getId(), 1);
                } else if (TextUtils.equals(item.getAction(), releaseAnonymousGuardAction())) {
                    presenter.updateAnonymous(user.getId(), 0);
                } else if (TextUtils.equals(item.getAction(), tailInfoAction())) {
                    presenter.getRouter().openUserDetail(user.getId());
                } else if (TextUtils.equals(item.getAction(), deleteGuardAction())) {
                    presenter.requestGuard(user.getId(), GuardInfo.GUARD_ME, 0);
                }
            }
        });
        actionDialog.show();
    }

    public void setGuardType(String guardType) {
        this.guardType = guardType;
    }

    @Override
    public void showRemoveResult(GuardRemove result, String type) {
        // A null result shows no dialog. A non-null result shows its error_reason, and type is
        // passed on so the dialog can hand it back.
        if (null != result) {
            ChatOptionsDialog dialog = new ChatOptionsDialog(
                    getContext(),
                    result.getError_reason(),
                    type,
                    dialogCallback
            );
            dialog.show();
        }
    }

    public ChatOptionsDialog.ChatOptionsListener dialogCallback = new ChatOptionsDialog.ChatOptionsListener() {
        @Override
        public void onConfirm(String tag, String reason) {
            // Repeats the guard request with 1 as the last argument, for the presenter's current
            // user and the tag the dialog returns. Nothing is sent when no user id is set.
            if (presenter.getUserId() > 0) {
                presenter.requestGuard(presenter.getUserId(), tag, 1);
            }
        }

        @Override
        public void onCancel(String type) {

        }
    };

    public static String upIntimacyAction() {
        return ACTION_UP_INTIMACY;
    }

    public static String anonymousGuardAction() {
        return ACTION_ANONYMOUS_GUARD;
    }

    public static String releaseAnonymousGuardAction() {
        return ACTION_RELEASE_ANONYMOUS_GUARD;
    }

    public static String releaseGuardAction() {
        return ACTION_RELEASE_GUARD;
    }

    public static String deleteGuardAction() {
        return ACTION_DELETE_GUARD;
    }

    public static String tailInfoAction() {
        return ACTION_TAIL_INFO;
    }

    public void showGift() {
        // The gift panel opens only when a user has been picked through showUserMenu, that is when
        // the presenter's user id is positive. The "guard" source tag is set before show and
        // loadGifts.
        if (null != giftView && presenter.getUserId() > 0) {
            giftView.setUserId(presenter.getUserId());
            giftView.setFr("guard");
            giftView.show();
            giftView.loadGifts();
        }
    }

    @Override
    public void onSendGiftSuccess(Gift gift) {
        if (null != giftView) {
            // Hides the panel first, then reloads guard data before DelayedPoster.post is given
            // the sent gift and the receiving user id.
            giftView.setVisibility(View.GONE);
        }
        presenter.refresh();
        DelayedPoster.post(gift, null, null, presenter.getUserId());
    }
}
