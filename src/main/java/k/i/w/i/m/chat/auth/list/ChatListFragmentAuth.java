/*
 * Shows the user's chat list in a swipeable RecyclerView with pull-to-refresh, and acts as the
 * ChatListView that ChatListPresenter calls back into. onCreateContent builds the views and
 * adapter, and onFirstLoad starts the first load. A pull sets refreshPending so that
 * requestDataFinish closes the refresh header. An EventBus flag of 24 either redraws the list at
 * once or, when the fragment is not resumed, sets needRefresh so that onPageStart shows stored
 * data later. The resumed flag follows onResume/onPause, and the scroll listener reports the last
 * visible row to the presenter. Item clicks open a one-to-one chat or a family chat through the
 * presenter's router.
 */
package k.i.w.i.m.chat.auth.list;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import chatlist.ChatListAdapter;
import chatlist.ChatListView;

import com.app.dialog.ChatOptionsDialog;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.dao.bean.ExtInfo;
import com.app.model.form.UserForm;
import com.app.model.protocol.MenuListP;
import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.PurviewNotify;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.SpaceItemDecorationK;
import com.app.util.DisplayHelper;
import com.app.util.Util;
import com.app.views.WLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yicheng.kiwi.view.WsTipView;

import java.util.List;

import k.i.w.i.m.chat.auth.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatListFragmentAuth extends BaseFragment
        implements ChatListView, View.OnClickListener {

    public SwipeRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ChatListPresenter presenter;
    public ChatListAdapter chatAdapter;
    /**
     * Set when a refresh event arrives while paused, or when a chat is opened; onPageStart
     * consumes it and clears it.
     */
    public boolean needRefresh = false;
    /**
     * Lets onResume skip the menu refresh on the very first resume.
     */
    public boolean firstResume = true;
    public WsTipView tipView;
    /**
     * Starts at -1 and lets the scroll listener skip scroll steps whose last visible row has not
     * changed.
     */
    public int lastVisiblePosition = -1;
    /**
     * True only for user-started pulls, so requestDataFinish closes the refresh header just for
     * those.
     */
    public boolean refreshPending = false;
    /**
     * Set by a scroll step of more than 50 px vertically and cleared when scrolling goes idle.
     */
    public boolean scrolledFar;

    @Override
    public void addViewAction() {
        // Load-more is disabled in onCreateContent, so the UI fires onLoadMore only if that
        // setting is changed.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                MLog.i("ChatListFragment", "smartRefreshLayout onLoadMore");
                presenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                MLog.i("ChatListFragment", "smartRefreshLayout onRefresh");
                refreshPending = true;
                presenter.loadChatList();
                // Assistant mode keeps extra data that must be reloaded along with the list.
                if (isAssistant()) {
                    presenter.reloadAssistantData();
                }
            }
        });
        // scrollListener is initialised at its declaration, so it is already non-null when this
        // runs.
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Despite its name, this calls autoRefresh, which shows the header and fires onRefresh and so
     * reloads the list. MailboxFragmentAuth.refreshChatList calls it, and the null check covers a
     * view that has not been created yet.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void hideWsTip(int type) {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    public void updateNotifyState() {
        Context context = getContext();
        // With no context the notification check is false, so both values sent to the presenter
        // become 0.
        boolean notify = context != null
                && NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        boolean batteryOptimization = BaseUtil.isOpenBatteryOptimization(getContext());
        boolean floatPermission = Settings.canDrawOverlays(getContext());
        boolean backAuthority = SPManager.getInstance().getBoolean("back_authority_setting", false);

        // Status is 1 only when all four checks pass. For example, notifications on but overlay
        // permission off sends (0, 1).
        int status = 0;
        if (notify && batteryOptimization && floatPermission && backAuthority) {
            status = 1;
        }
        presenter.updatePermissionStatus(status, notify ? 1 : 0);
    }

    @Override
    public void onBannersLoaded(List<Banner> beans) {
    }

    @Override
    public void onChatItemClick(final ChatListDM chatItem) {
        if (chatItem == null) {
            return;
        }
        // Marks the list for reload, so the stored data is shown again in onPageStart when the
        // user comes back.
        needRefresh = true;
        if (!chatItem.isFamily() && !chatItem.isFamilyTourist()) {
            UserForm userForm = new UserForm();
            userForm.setUserid(chatItem.getUserId());
            userForm.setAvatar_url(chatItem.getAvatar_url());
            userForm.setNickName(chatItem.getShowName());
            presenter.getRouter().openChat(userForm);
        } else {
            ChatListDM item = chatItem;
            // Family entries are swapped for the shared family or tourist item when one exists, so
            // the counts are cleared on that item.
            if (item.isFamily() && ChatListDM.getFamilyChatList() != null) {
                item = ChatListDM.getFamilyChatList();
            } else if (item.isFamilyTourist() && ChatListDM.getFamilyTourist() != null) {
                item = ChatListDM.getFamilyTourist();
            }
            ExtInfo extInfo = item.getExtInfo();
            // A pending @ count is cleared and the extra info is written back to its JSON form.
            if (extInfo.getAtCount() > 0) {
                item.resetAtCount(0);
                item.extInfoToJsonString();
            }
            if (extInfo.getAtCount() > 0 || item.getUnReadCount() > 0) {
                item.resetUnReadCount();
            }
            Family family = new Family();
            // User ids 3 and 4 take the family id from the extra info, and id 4 also sets role 4.
            // Ids above 4 use the user id itself as the family id (id 7 gives family 7). Ids below
            // 3 leave the id unset.
            if (item.getUserId() == 3 ||
                    item.getUserId() == 4) {
                family.setId(extInfo.getFamily_id());
                if (item.getUserId() == 4) {
                    family.setRole(4);
                }
            } else if (item.getUserId() > 3) {
                family.setId(item.getUserId());
            }
            family.setAvatar_url(item.getAvatar_url());
            presenter.getRouter().openFamilyChat(family);
        }
    }

    @Override
    public void onInterAction(InterAction bean) {
    }

    @Override
    public void onMenuLoaded(MenuListP payload) {
    }

    @Override
    public void onPurviewNotify(PurviewNotify notify) {
    }

    @Override
    public void onOnlineMatching(OnlineMatching matching) {
    }

    @Override
    public void onSecretlySee(ChatListDM item) {
        // Opens the chat in secretly-see mode, passing empty strings for the two text fields.
        UserForm userForm = new UserForm(item.getUserId(), "", "");
        userForm.setAvatar_url(item.getAvatar_url());
        userForm.setSecretlySee(true);
        presenter.getRouter().openChat(userForm);
    }

    @Override
    public void checkActivityUseable() {
        Util.isActivityUseable(getActivity());
    }

    @Override
    public base.BasePresenter2 getPresenter() {
        // Created lazily; the other methods use the presenter field directly, so this must have
        // run before they do.
        if (presenter == null) {
            presenter = new ChatListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void refreshMenuIfNeeded() {
        // Skips the menu refresh while the fragment is not resumed.
        if (resumed) {
            presenter.refreshMenu();
            MLog.i("devtag", "menu refreshMenu");
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void refreshData(boolean onlyMenu) {
        // The empty view is toggled by the rule in shouldShowEmpty.
        boolean empty = shouldShowEmpty();
        setVisibility(R.id.ll_empty, empty);
        if (chatAdapter != null) {
            // Closes any open swipe menu first, then rebinds all rows 100 ms later, so the rebind
            // does not happen while a row's menu is still open.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothCloseMenu();
                }
            });
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyAdapterChanged();

                }
            }, 100);
        }
    }

    @Override
    public void showChatOptions(final ChatListDM chatItem) {
        if (getActivity() == null) {
            return;
        }
        // Confirming deletes the chat through the presenter; cancelling does nothing.
        final ChatOptionsDialog dialog = new ChatOptionsDialog(getContext(), getString(R.string.chat_delete_confirm, chatItem.getShowName()), "delete", new ChatOptionsDialog.ChatOptionsListener() {
            @Override
            public void onConfirm(String type, String value) {
                presenter.deleteChat(chatItem);
            }

            @Override
            public void onCancel(String type) {
            }
        });
        dialog.show();
    }

    @Override
    public void showWsConnecting() {
        if (tipView != null) {
            tipView.showState(1, -1);
        }
    }

    @Override
    public void showWsError() {
        if (tipView != null) {
            tipView.showState(2, 0);
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // With no arguments the source is MAIN; otherwise it is read from "from", which is null
        // when that key is absent.
        Bundle bundle = getArguments();
        if (bundle == null) {
            presenter.setSource(ChatListPresenter.ChatListSource.MAIN);
        } else {
            presenter.setSource((ChatListPresenter.ChatListSource) bundle.getSerializable("from"));
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Every mode uses this layout.
        setContentView(R.layout.fragment_chat_list_auth);
        super.onCreateContent(savedInstanceState);
        setShowAd(false);
        EventBus.getDefault().register(this);
        tipView = (WsTipView) findViewById(R.id.view_ws_tip);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is on, load-more is off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setReboundDuration(80);
        recyclerView = (SwipeRecyclerView) findViewById(R.id.recyclerview);
        // The null animator avoids change animations on the full notifyDataSetChanged rebinds.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        layoutManager = new WLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecorationK(DisplayHelper.dp2px(1.0f)));
        chatAdapter = new ChatListAdapter(getContext(), presenter);
        recyclerView.setAdapter(chatAdapter);
        // The adapter gets family mode from the presenter at creation only.
        chatAdapter.setFamilyMode(isFamilyMode());
    }

    @Subscribe
    public void onEventMainThread(final Integer flag) {
        // Only flag 24 is handled. While paused, the redraw is deferred through needRefresh
        // instead of running at once.
        if (flag == 24) {
            MLog.i("ChatListFragment", "onEventMainThread flag=" + flag + " isPageStart=" + isPageStart + " needRefresh=" + needRefresh);
            if (!resumed) {
                needRefresh = true;
            } else {
                refreshData(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateContent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Assistant mode also loads the menu and the assistant data on first load.
        presenter.loadChatList();
        if (isAssistant()) {
            presenter.refreshMenu();
            presenter.loadAssistantData();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Makes sure the presenter exists before refreshMenu, since this can come from the
            // parent pager.
            getPresenter();
            presenter.refreshMenu();
        }
    }

    @Override
    public synchronized void onPageStart() {
        super.onPageStart();
        MLog.i("chatlist", "onPageStart " + isPageStart + " " + presenter + " needRefresh:" + needRefresh);
        // Stored data is shown on page start or after a deferred refresh, and needRefresh is
        // cleared so it runs once.
        if ((isPageStart || needRefresh) && presenter != null) {
            needRefresh = false;
            presenter.showStored();
        }
    }

    /**
     * True between onResume and onPause; gates the menu refresh and the immediate redraws.
     */
    public boolean resumed = false;

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateNotifyState();
        // Menu refresh runs only on later resumes, not the first one.
        if (!firstResume) {
            presenter.refreshMenu();
        }
        firstResume = false;
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledFar) {
                scrolledFar = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A single step of more than 50 px marks a far scroll.
            if (Math.abs(dy) > 50 && !scrolledFar ) {
                scrolledFar = true;
            }
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // Repeated positions are skipped unless the position is -1, meaning no row is visible.
            if (lastPosition != -1 && lastPosition == lastVisiblePosition) {
                return;
            }
            lastVisiblePosition = lastPosition;
            // Only dy < 0 counts as up, and dy 0 counts as down. For example, a last row moving 9
            // → 12 with dy 30 calls onScrollDown(12).
            if (dy < 0) {
                presenter.onScrollUp(lastPosition);
            } else {
                presenter.onScrollDown(lastPosition);
            }
        }
    };
    public final void notifyAdapterChanged() {
        chatAdapter.notifyDataSetChanged();
    }

    public final boolean isFamilyMode() {
        return presenter.isFamilyMode();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Only user-started pulls close the header and reset the no-more-data state; the flag is
        // cleared in every case.
        if (smartRefreshLayout != null && refreshPending) {
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
        }
        refreshPending = false;
    }

    // The list counts as empty when it only holds the assistant or family entries.
    public final boolean shouldShowEmpty() {
        // No chats means empty, and more than two means not empty. With one or two, the list is
        // empty only if every item is the assistant (in assistant mode) or a family/tourist entry
        // (in family mode). Two items, one assistant and one normal user, give 1 ≠ 2, so false.
        // Null items are not counted and so keep the list non-empty.
        if (presenter.getChatCount() > 0) {
            if (presenter.getChatCount() > 2) {
                return false;
            } else {
                int count = 0;
                for (int i = 0; i < presenter.getChatCount(); i++) {
                    ChatListDM dm = presenter.getChatItem(i);
                    if (dm != null) {
                        if ((isAssistant() && dm.isAssistant()) ||
                                (isFamilyMode() && (dm.isFamily() || dm.isFamilyTourist()))) {
                            count++;
                        }
                    }
                }
                return count == presenter.getChatCount();
            }
        } else {
            return true;
        }
    }

    public final boolean isAssistant() {
        return presenter.isAssistantMode();
    }

}
