/*
 * Shows the detail screen for one dynamic: a RecyclerView of the dynamic itself, fed by
 * DynamicDetailAdapter and DynamicDetailPresenter, above a ViewPager with two
 * DynamicDetailListRabbit pages (comments and likes) and a ChatInput2 for writing comments.
 * onCreateContent loads the layout, registers on the default EventBus and calls initContent, which
 * reads the UserForm parameter and builds the presenter link, adapter and pages; onAfterCreate
 * then selects the first tab and may open the keyboard. Taps and long presses on comments set the
 * shared replyComment and replyPosition, which sending and deleting read and which posting clears.
 * The top, comment and dynamic menus all report choices to one listener that dispatches on the
 * item's action string.
 */
package k.i.w.i.m.dynamicdetail;

import menu.MenuItem;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import guard.ClickGuard;

import com.ansen.chatinput.ChatInput2;
import com.ansen.shape.AnsenImageView;
import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.dialog.ActionDialog;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;
import com.app.views.WGridLayoutManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import svga.SvgaCallback;
import presenter.CommentListener;
import presenter.DynamicDetailAdapter;
import presenter.DynamicDetailPresenter;

import app.ui.adapter.TabPagerAdapter;

import util.BitmapUtil;

/**
 * Serves as the view for DynamicDetailPresenter and as the callback for both list pages.
 * initContent uses the presenter field directly, so it must already exist (getPresenter creates
 * it) before onCreateContent runs.
 */
public class DynamicDetailWidgetRabbit extends BaseWidget implements CommentListener, DynamicDetailListRabbit.Callback {

    /**
     * Comment the next send replies to; null means a top-level comment on the dynamic. Cleared by
     * onCommentAdded, onCommentPosted and by onInputClosed when the input is empty.
     */
    public DynamicComment replyComment;
    /**
     * List position of the comment last long-pressed, or -1; deleteComment receives it, and only
     * onCommentPosted resets it.
     */
    public int replyPosition = -1;
    public TabPagerAdapter pagerAdapter;
    public DynamicDetailListRabbit commentList;
    public DynamicDetailListRabbit likeList;

    public AppBarLayout appBarLayout;

    public RecyclerView recyclerView;

    public ChatInput2 chatInput;
    public String dynamicId;
    /**
     * Taken from the UserForm in initContent; onAfterCreate reads it to decide whether to open the
     * keyboard.
     */
    public boolean needShowSoftInput = false;
    public DynamicDetailAdapter adapter;

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public DynamicDetailPresenter presenter;

    /**
     * One listener for the back area, the top-right menu area and the comment-tip close icon;
     * handleTopBarClick tells them apart by view id.
     */
    public View.OnClickListener clickListener = view -> DynamicDetailWidgetRabbit.this.handleTopBarClick(view);

    /**
     * Shared by showTopMenu, showCommentMenu and showDynamicMenu. An action with no branch here,
     * such as "cancle", does nothing beyond the dialog's own handling. The reply, delete and
     * comment-report branches cast the item's data to DynamicComment, which only showCommentMenu
     * attaches.
     */
    public ActionDialog.ItemClickListener actionListener = new ActionDialog.ItemClickListener() {
        @Override
        public void onItemClick(int position, MenuItem menuItem) {
            if (TextUtils.equals(menuItem.getAction(), "report")) {
                DynamicDetailWidgetRabbit.this.presenter.reportDynamic();
            } else if (TextUtils.equals(menuItem.getAction(), "change_black")) {
                DynamicDetailWidgetRabbit.this.presenter.changeBlack(DynamicDetailWidgetRabbit.this.presenter.getDynamicInfo().getUser());
            } else if (TextUtils.equals(menuItem.getAction(), "change_follow")) {
                DynamicDetailWidgetRabbit.this.presenter.changeFollow(DynamicDetailWidgetRabbit.this.presenter.getDynamicInfo().getUser());
            } else if (TextUtils.equals(menuItem.getAction(), "look_person_info")) {
                DynamicDetailWidgetRabbit.this.presenter.getRouter().openUserDetail(DynamicDetailWidgetRabbit.this.presenter.getDynamicInfo().getUser().getId());
            } else if (TextUtils.equals(menuItem.getAction(), "dynamic_reply")) {
                DynamicDetailWidgetRabbit.this.setReplyTarget((DynamicComment) menuItem.getData());
            } else if (TextUtils.equals(menuItem.getAction(), "dynamic_delete")) {
                // The position comes from replyPosition, set by onCommentLongClick before this
                // menu opened, not from the menu item.
                DynamicDetailWidgetRabbit.this.presenter.deleteComment(((DynamicComment) menuItem.getData()).getId(), DynamicDetailWidgetRabbit.this.replyPosition);
            } else if (TextUtils.equals(menuItem.getAction(), "dynamic_comment_report")) {
                DynamicDetailWidgetRabbit.this.presenter.reportComment((DynamicComment) menuItem.getData());
            } else if (TextUtils.equals(menuItem.getAction(), "dynamic_report")) {
                DynamicDetailWidgetRabbit.this.presenter.reportDynamic();
            } else if (TextUtils.equals(menuItem.getAction(), "dynamic_copy")) {
                // The toast ("copied successfully") is shown before the copy call runs.
                DynamicDetailWidgetRabbit.this.showToast("复制成功");
                BitmapUtil.copyText(DynamicDetailWidgetRabbit.this.presenter.getDynamicInfo().getContent());
            }
        }
    };

    /**
     * Receives send and close events from the chat input registered in addViewAction.
     */
    public ChatInput2.InputCallback chatInputCallback = new ChatInput2.InputCallback() {
        @Override
        public void onSend(int type, String content, String extra) {
            // A send arriving too soon after the previous one is dropped, so a quick double tap
            // posts only once.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // With a reply target the user id and comment id go as strings; without one both are
            // empty strings, which makes a top-level comment.
            if (DynamicDetailWidgetRabbit.this.replyComment != null) {
                DynamicDetailWidgetRabbit.this.presenter.sendComment(String.valueOf(DynamicDetailWidgetRabbit.this.replyComment.getUser_id()), String.valueOf(DynamicDetailWidgetRabbit.this.replyComment.getId()), content);
            } else {
                DynamicDetailWidgetRabbit.this.presenter.sendComment("", "", content);
            }
            // Only the keyboard is hidden here; the input text and reply target are reset later by
            // onCommentAdded or onCommentPosted.
            DynamicDetailWidgetRabbit.this.chatInput.hideSoftInput();
        }

        @Override
        public void onInputClosed() {
            // The hint returns to the default whatever the input holds, so a non-empty draft keeps
            // its reply target while showing the default hint.
            DynamicDetailWidgetRabbit.this.chatInput.setHint("有爱的评论，说点好听的!");
            // an empty input no longer targets the comment being replied to
            if (DynamicDetailWidgetRabbit.this.chatInput.isContentEmpty()) {
                DynamicDetailWidgetRabbit.this.replyComment = null;
            }
        }
    };

    public DynamicDetailWidgetRabbit(Context context) {
        super(context);
    }

    public DynamicDetailWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicDetailWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Waits 300 ms and then switches to the comments tab and collapses the app bar; onCommentAdded
     * uses this after a successful post.
     */
    public void scrollToTopDelayed() {
        postDelayed(() -> DynamicDetailWidgetRabbit.this.scrollToTop(), 300L);
    }

    private void showKeyboard() {
        this.chatInput.showSoftInput();
    }

    /**
     * When the keyboard is already up, this call only hides it and keeps the previous target; a
     * second call then applies the new one. Otherwise the input is cleared and retargeted, and 300
     * ms later showKeyboard runs, which calls showSoftInput.
     */
    public void setReplyTarget(final DynamicComment replyComment) {
        if (this.chatInput != null && this.chatInput.isSoftInputShowing()) {
            this.chatInput.hideSoftInput();
            return;
        }
        this.replyComment = replyComment;
        if (this.chatInput != null) {
            this.chatInput.setContent("");
        }
        postDelayed(() -> DynamicDetailWidgetRabbit.this.showKeyboard(), 300L);
        // For a comment whose nickname is "Amy" the hint becomes "回复@Amy"; a null target restores
        // the default hint.
        if (replyComment != null) {
            this.chatInput.setHint("回复@" + replyComment.getNickname());
        } else {
            this.chatInput.setHint("有爱的评论，说点好听的!");
        }
    }

    @Override
    public void onDynamicChanged(Dynamic dynamic) {
        if (this.likeList != null) {
            this.likeList.onDynamicChanged(dynamic);
        }
        if (this.commentList != null) {
            this.commentList.onDynamicChanged(dynamic);
        }
    }

    @Override
    public void onDynamicUpdated(boolean isAll, int position) {
        // Before initContent has built the adapter nothing below runs, including the input length
        // limit and the top-right menu.
        if (this.adapter == null) {
            return;
        }
        // -1 and -2 mean the whole list changed
        if (position == -1 || position == -2) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemChanged(position);
        }
        // A positive comment_length becomes the input's limit, so 140 gives setMaxEms(140); zero
        // or less keeps the current limit.
        if (this.presenter.getDynamicInfo().getComment_length() > 0) {
            this.chatInput.setMaxEms(this.presenter.getDynamicInfo().getComment_length());
        }
        // The top-right menu is made visible only when the dynamic belongs to someone else.
        // Nothing here hides it again.
        if (this.presenter.getCurrentUser().getId() != this.presenter.getDynamicInfo().getUser().getId()) {
            setVisibility(R.id.view_top_right, View.VISIBLE);
            setVisibility(R.id.iv_top_right, View.VISIBLE);
        }
    }

    @Override
    public void onCommentClick(DynamicComment comment, int position) {
        // Tapping one's own comment clears the target so the next send is a top-level comment;
        // tapping another user's comment targets it. Both go through setReplyTarget, so if the
        // keyboard is up the tap only hides it.
        if (comment.getUser_id() == this.presenter.getCurrentUser().getId()) {
            setReplyTarget(null);
        } else {
            setReplyTarget(comment);
        }
    }

    @Override
    public void onCommentAdded(DynamicComment comment) {
        this.chatInput.setContent("");
        this.chatInput.setHint("有爱的评论，说点好听的!");
        this.chatInput.hideSoftInput();
        scrollToTopDelayed();
        this.replyComment = null;
        if (this.commentList != null) {
            this.commentList.onCommentAdded(comment);
        }
        EventBus.getDefault().post(18);
    }

    @Override
    public void onCommentPosted(int position) {
        if (this.commentList != null) {
            this.commentList.onCommentPosted(position);
        }
        this.replyComment = null;
        this.replyPosition = -1;
        this.chatInput.setHint("有爱的评论，说点好听的!");
        EventBus.getDefault().post(18);
    }

    @Override
    public void onReplyCleared(int position) {
        setReplyTarget(null);
    }

    @Override
    public void onTabCountChanged(int count, int index) {
        TextView titleView;
        String tabTitle;
        if (index == 1) {
            titleView = this.tabLayout.getTitleView(0);
            tabTitle = "评论";
        } else {
            titleView = this.tabLayout.getTitleView(1);
            tabTitle = "点赞";
        }
        SpannableString spannableString = new SpannableString(tabTitle + "(" + count + ")");
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayHelper.sp2Px(12.0f)), tabTitle.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, this.clickListener);
        setViewOnClick(R.id.view_top_right, this.clickListener);
        this.smartRefreshLayout.setOnRefreshListener(this);
        this.chatInput.setCallback(this.chatInputCallback);
        this.chatInput.setHint("有爱的评论，说点好听的!");
        this.chatInput.setShowBottom(false);
        this.chatInput.setShowVoiceBtn(false);
        this.chatInput.setBtnText("评论");
        setViewOnClick(R.id.iv_dynamic_comment_tip, this.clickListener);
    }

    /**
     * Back closes through finish, which releases the presenter first.
     */
    private void handleTopBarClick(View view) {
        if (view.getId() == R.id.view_top_right) {
            showTopMenu();
        } else if (view.getId() == R.id.view_top_left) {
            finish();
        } else if (view.getId() == R.id.iv_dynamic_comment_tip) {
            // The presenter is told as well, so it can record that the tip was dismissed.
            setVisibility(R.id.rl_dynamic_comment_tip, View.GONE);
            this.presenter.dismissCommentTip();
        }
    }

    /**
     * The follow and blacklist labels flip with the dynamic owner's current state; each action
     * string matches a branch of actionListener.
     */
    public void showTopMenu() {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(getString(this.presenter.getDynamicInfo().getUser().isFollowing() ? R.string.cancel_follow : R.string.follow), "change_follow", -1));
        items.add(new MenuItem(getString(R.string.report), "report", -1));
        items.add(new MenuItem(getString(this.presenter.getDynamicInfo().getUser().isBlacking() ? R.string.remove_black_list : R.string.pull_black), "change_black", -1));
        items.add(new MenuItem(getString(R.string.cancel), "cancle", -1));
        ActionDialog mActionDialog = new ActionDialog(getActivity(), items);
        mActionDialog.setOnItemClickListener(this.actionListener);
        mActionDialog.show();
    }

    /**
     * Three cases: the dynamic's owner pressing someone else's comment gets reply and delete;
     * anyone pressing their own comment gets delete only; everyone else gets reply and report.
     * Cancel is always last, and every item carries the comment as its data.
     */
    public void showCommentMenu(DynamicComment comment) {
        List<MenuItem> items = new ArrayList<>();
        // Only this first test checks getDynamicInfo() for null; the later branches compare
        // comment and current user ids alone.
        if (this.presenter.getDynamicInfo() != null && this.presenter.getDynamicInfo().getUser().getId() == this.presenter.getCurrentUser().getId() && this.presenter.getCurrentUser().getId() != comment.getUser_id()) {
            items.add(new MenuItem(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
            items.add(new MenuItem(getString(R.string.delete), "dynamic_delete", -1, comment));
        } else if (comment.getUser_id() == this.presenter.getCurrentUser().getId()) {
            items.add(new MenuItem(getString(R.string.delete), "dynamic_delete", -1, comment));
        } else {
            items.add(new MenuItem(getString(R.string.dynamic_reply), "dynamic_reply", -1, comment));
            items.add(new MenuItem(getString(R.string.report), "dynamic_comment_report", -1, comment));
        }
        items.add(new MenuItem(getString(R.string.cancel), "cancle", -1, comment));
        ActionDialog mActionDialog = new ActionDialog(getActivity(), items);
        mActionDialog.setOnItemClickListener(this.actionListener);
        mActionDialog.show();
    }

    @Override
    public void onCommentLongClick(DynamicComment comment, int position) {
        // Stored before the menu opens so a later delete choice can pass this position to the
        // presenter.
        this.replyPosition = position;
        showCommentMenu(comment);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.chatInput != null) {
            try {
                // the input panel gets the touch first
                if (this.chatInput.handleTouchEvent(event)) {
                    return true;
                }
            } catch (Exception e) {
                // ignored, the event falls through to the default handling
            }
        }
        // Reached when the input panel did not consume the event or threw while handling it.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Opens on the comments tab; onPageSelected(0) is also called directly on the tab layout
        // to bring it in line with the pager.
        this.viewPager.setCurrentItem(0, true);
        this.tabLayout.onPageSelected(0);
        // needShowSoftInput comes from the UserForm read in initContent. After 500 ms,
        // showKeyboard calls showSoftInput.
        if (this.chatInput != null && this.needShowSoftInput) {
            postDelayed(() -> DynamicDetailWidgetRabbit.this.showKeyboard(), 500L);
        }
    }

    @Override
    public void onCreateContent() {
        // The layout must be loaded before the findViewById calls below can find anything.
        loadLayout(R.layout.widget_dynamic_detail_kiwi);
        this.tabLayout = findViewById(R.id.slidingTabLayout);
        this.viewPager = findViewById(R.id.viewpager);
        this.chatInput = findViewById(R.id.chat_input);
        this.appBarLayout = findViewById(R.id.app_bar);
        this.smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is on and load-more off; onRefresh reloads the presenter and both pages.
        this.smartRefreshLayout.setEnableRefresh(true);
        this.smartRefreshLayout.setEnableLoadMore(false);
        // Registered before initContent so a finish there still pairs with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initContent();
        // Runs even when initContent has called finish for a missing parameter.
        boolean shouldShowCommentTip = this.presenter.shouldShowCommentTip();
        setVisibility(R.id.rl_dynamic_comment_tip, shouldShowCommentTip);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateContent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(Integer event) {
        if (event.intValue() == 18 && this.adapter != null) {
            this.presenter.markRead();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.presenter.release();
        if (this.likeList != null) {
            this.likeList.onActivityResult();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (this.smartRefreshLayout != null) {
            this.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.refreshData();
        if (this.commentList != null) {
            this.commentList.refresh();
        }
        if (this.likeList != null) {
            this.likeList.refresh();
        }
    }

    @Override
    public void finish() {
        // The presenter is released before the base class finishes the screen.
        this.presenter.release();
        super.finish();
    }

    @Override
    public void playAccostAnimation(boolean es, final int position) {
        final AnsenTextView svgaContainer;
        if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
            View view = this.recyclerView.getLayoutManager().findViewByPosition(position);
            if (view != null) {
                final SVGAImageView svgaAccost = view.findViewById(R.id.svga_accost);
                svgaContainer = view.findViewById(R.id.iv_svga_container);
                svgaContainer.setSelected(false);
                svgaAccost.setCallback(new SvgaCallback() {
                    @Override
                    public void onStart() {
                        svgaContainer.setSelected(true);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onStep(int stepCount, double frameRatio) {
                    }
                });
                svgaAccost.setLoops(1);
                svgaAccost.loadAsset("svag_dynamic_accost.svga");
            }
        }
    }

    @Override
    public void playLikeAnimation(boolean es, final int position) {
        final AnsenImageView ivLike;
        if (this.recyclerView != null) {
            View view = this.recyclerView.getLayoutManager().findViewByPosition(position);
            if (view != null) {
                final SVGAImageView svgaLike = view.findViewById(R.id.svga_like);
                ivLike = view.findViewById(R.id.iv_like);
                ((AnsenTextView) view.findViewById(R.id.tv_like)).setText(this.presenter.getItem(position).getLike_num());
                ivLike.setSelected(false);
                ivLike.setVisibility(View.INVISIBLE);
                svgaLike.setCallback(new SvgaCallback() {
                    @Override
                    public void onStart() {
                        ivLike.setVisibility(View.VISIBLE);
                        ivLike.setSelected(true);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onStep(int stepCount, double frameRatio) {
                    }
                });
                svgaLike.setLoops(1);
                svgaLike.loadAsset("svag_dynamic_like.svga");
            }
        }
    }

    @Override
    public void closeActivity() {
        // Ends the hosting activity directly, without the presenter release done in finish.
        getActivity().finish();
    }

    @Override
    public void showDynamicMenu(String text) {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(getString(R.string.copy), "dynamic_copy", -1));
        if (this.presenter.getDynamicInfo().getUser().getId() != this.presenter.getCurrentUser().getId()) {
            items.add(new MenuItem(getString(R.string.report), "dynamic_report", -1));
        }
        items.add(new MenuItem(getString(R.string.cancel), "cancle", -1));
        ActionDialog mActionDialog = new ActionDialog(getActivity(), items);
        mActionDialog.setOnItemClickListener(this.actionListener);
        mActionDialog.show();
    }

    @Override
    public DynamicDetailPresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new DynamicDetailPresenter(this);
        }
        return this.presenter;
    }

    /**
     * A parameter that fails to cast or read, or a null form, closes the widget and builds
     * nothing.
     */
    public void initContent() {
        UserForm userForm;
        try {
            userForm = (UserForm) getParam();
        } catch (Exception e) {
            finish();
            return;
        } catch (Throwable unused) {
            finish();
            return;
        }
        if (userForm == null) {
            finish();
        } else {
            this.dynamicId = userForm.dynamicid;
            this.needShowSoftInput = userForm.isNeedStartShowSofterInput;
            // The id is given to the presenter before refreshData so the request targets this
            // dynamic.
            this.presenter.setDynamicId(this.dynamicId);
            this.presenter.refreshData();
            this.recyclerView = findViewById(R.id.recyclerview);
            // Item animations are turned off; the grid manager has one column, so items stack as a
            // list.
            this.recyclerView.setItemAnimator(null);
            this.recyclerView.setLayoutManager(new WGridLayoutManager(getContext(), 1));
            this.adapter = new DynamicDetailAdapter(getContext(), this.presenter);
            this.recyclerView.setAdapter(this.adapter);
            // Pages are created only when missing, so a repeated call reuses them; setup type 1 is
            // the page titled comments and type 2 the page titled likes.
            if (this.commentList == null) {
                this.commentList = new DynamicDetailListRabbit();
                this.commentList.setup(1, this.dynamicId, this);
            }
            if (this.likeList == null) {
                this.likeList = new DynamicDetailListRabbit();
                this.likeList.setup(2, this.dynamicId, this);
            }
            this.pagerAdapter = new TabPagerAdapter(this.mActivity.getSupportFragmentManager());
            this.pagerAdapter.addFragment(this.commentList, "评论");
            this.pagerAdapter.addFragment(this.likeList, "点赞");
            this.viewPager.setAdapter(this.pagerAdapter);
            // A limit of 2 keeps both pages alive while the other is shown.
            this.viewPager.setOffscreenPageLimit(2);
            // Bound after the pager has its adapter so the tab layout can read both titles.
            this.tabLayout.setViewPager(this.viewPager);
        }
    }

    /**
     * Switches to the comments tab and collapses the app bar; without an app bar it does nothing.
     */
    private void scrollToTop() {
        if (this.appBarLayout != null) {
            this.viewPager.setCurrentItem(0, true);
            this.tabLayout.onPageSelected(0);
            this.appBarLayout.setExpanded(false);
        }
    }

    @Override
    public void reloadLikeList() {
        if (this.likeList != null) {
            this.likeList.reloadLikeList();
        }
    }
}
