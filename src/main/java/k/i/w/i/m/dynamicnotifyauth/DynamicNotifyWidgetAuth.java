/*
 * Lists notifications page by page in a pull-to-refresh RecyclerView and lets the user answer one
 * through a ChatInput2 reply bar. Pull and load-more gestures are handed to an
 * AuthNotifyPresenter, created on first call to getPresenter. The widget answers the LoadingDialog
 * callbacks that update the list and open or close the reply bar. The adapter receives the same
 * presenter field, and onSend consults that presenter's reply target before sending.
 */
package k.i.w.i.m.dynamicnotifyauth;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import guard.ClickGuard;

import com.ansen.chatinput.ChatInput2;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.svga.SVGAImageView;

import k.i.w.i.m.dynamiclist_auth.R;

import base.BasePresenter2;

import authnotify.AuthNotifyAdapter;
import authnotify.AuthNotifyPresenter;
import authnotify.LoadingDialog;

public class DynamicNotifyWidgetAuth extends BaseWidget implements LoadingDialog {
    public RecyclerView recyclerView;
    public AuthNotifyAdapter adapter;
    public AuthNotifyPresenter presenter;
    public ChatInput2 chatInput;
    // Only sending is handled here; every other event keeps the shared default behaviour.
    public ChatInput2.InputCallback chatInputCallback = new ChatInput2.InputCallback() {
        @Override
        public void onVoiceCancel() {
            ChatInput2.InputCallback.super.onVoiceCancel();
        }

        @Override
        public void onMoreClick() {
            ChatInput2.InputCallback.super.onMoreClick();
        }

        // quoteId and type are unused. Nothing is sent unless the presenter holds a reply target.
        // A send flagged by ClickGuard.isFastClick is ignored, which stops one tap pair from
        // posting twice.
        @Override
        public void onSend(int type, String content, String quoteId) {
            if (ClickGuard.isFastClick())
                return;
            if (presenter.getReplyUser() != null) {
                presenter.sendReply(content);
            }

        }

        @Override
        public void onKeyboardChanged(boolean isOpen) {
            ChatInput2.InputCallback.super.onKeyboardChanged(isOpen);
        }

        @Override
        public void onInputFocus() {
            ChatInput2.InputCallback.super.onInputFocus();
        }

        @Override
        public void onCameraClick() {
            ChatInput2.InputCallback.super.onCameraClick();
        }

        @Override
        public void onEmoticonSelected(EmoticonImage image) {
            ChatInput2.InputCallback.super.onEmoticonSelected(image);
        }

        @Override
        public void onVoiceStart() {
            ChatInput2.InputCallback.super.onVoiceStart();
        }

        @Override
        public void onGiftClick() {
            ChatInput2.InputCallback.super.onGiftClick();
        }

        @Override
        public void onAlbumClick() {
            ChatInput2.InputCallback.super.onAlbumClick();
        }

        @Override
        public void onBindSvga(SVGAImageView svgaImageView) {
            ChatInput2.InputCallback.super.onBindSvga(svgaImageView);
        }

        @Override
        public void onTextChanged(CharSequence s) {
            ChatInput2.InputCallback.super.onTextChanged(s);
        }

        @Override
        public void onEmoticonClick() {
            ChatInput2.InputCallback.super.onEmoticonClick();
        }

        @Override
        public void onViewClick(View v) {
            ChatInput2.InputCallback.super.onViewClick(v);
        }
    };

    public DynamicNotifyWidgetAuth(Context context) {
        super(context);
    }

    public DynamicNotifyWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicNotifyWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_dynamic_notify_auth);
        chatInput = findViewById(R.id.chat_input);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // Registering this widget means onRefresh and onLoadMore below receive the gestures.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The presenter is read from the field at this point rather than through getPresenter.
        adapter = new AuthNotifyAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hide the reply input as soon as the list starts scrolling
                if (newState != RecyclerView.SCROLL_STATE_IDLE && chatInput != null
                        && chatInput.getVisibility() == View.VISIBLE) {
                    // Scrolling hides the bar but leaves any draft text in place.
                    chatInput.hideKeyboard();
                    chatInput.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        chatInput.setCallback(chatInputCallback);
        // This default prompt stays until showReplyInput swaps in a per-user hint.
        chatInput.setHint("有爱的评论，说点好听的!");
        chatInput.setShowBottom(false);
        chatInput.setShowVoiceBtn(false);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            // The presenter is built once and reused on every later call.
            presenter = new AuthNotifyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Loading starts only after the base creation steps finish. The presenter field must
        // already be set, since it is used unchecked.
        presenter.refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMoreData();
    }

    @Override
    public void onDataLoaded(boolean isEmpty) {
        // requestDataFinish gets whether the last page was reached. The tv_empty label shows only
        // when isEmpty is true, and the adapter rebinds all rows.
        requestDataFinish(presenter.getPageData().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showReplyInput() {
        // Visibility is set before the keyboard is shown. With a reply target, the hint changes to
        // "回复@" and the nickname.
        chatInput.setVisibility(VISIBLE);
        chatInput.showSoftInput();
        if (presenter.getReplyUser() != null) {
            chatInput.setHint("回复@" + presenter.getReplyUser().getNickname());
        }
    }

    @Override
    public void hideReplyInput() {
        // The draft is cleared here, unlike when scrolling or pressing back.
        chatInput.setContent("");
        chatInput.hideKeyboard();
        chatInput.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while the bar is open. It only hides the bar and keyboard, keeps the
        // text, and the base handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && chatInput != null && chatInput.getVisibility() == View.VISIBLE) {
            chatInput.hideKeyboard();
            chatInput.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
