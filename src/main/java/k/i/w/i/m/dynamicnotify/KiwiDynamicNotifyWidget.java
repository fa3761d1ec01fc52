/*
 * Shows a paged list of notifications in a pull-to-refresh RecyclerView, with a ChatInput2 bar for
 * replying to one of them. Refresh and load-more gestures are forwarded to a KiwiNotifyPresenter.
 * The widget implements the LoadingDialog callbacks onDataLoaded, showReplyInput, hideReplyInput
 * and showAccostAnimation. The presenter is created lazily in getPresenter and is also passed to
 * the adapter, so it is the shared source of page data and of the current reply target. The reply
 * bar starts hidden from use until showReplyInput, and is closed again by scrolling, by the back
 * key or by hideReplyInput.
 */
package k.i.w.i.m.dynamicnotify;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kiwinotify.KiwiNotifyAdapter;
import kiwinotify.KiwiNotifyPresenter;
import kiwinotify.LoadingDialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import guard.ClickGuard;

import com.ansen.chatinput.ChatInput2;
import com.ansen.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.svga.SVGAImageView;
import com.app.util.MLog;

import k.i.w.i.m.dynamiclist.R;

import base.BasePresenter2;

import com.opensource.svgaplayer.SVGACallback;

public class KiwiDynamicNotifyWidget extends BaseWidget implements LoadingDialog {
    public RecyclerView recyclerView;
    public KiwiNotifyAdapter adapter;
    public KiwiNotifyPresenter presenter;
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

        // The type and quote id are ignored. Content reaches the presenter only when it has a
        // reply target, so text sent with no target is dropped without feedback. A send that
        // ClickGuard.isFastClick flags is also dropped.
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

    public KiwiDynamicNotifyWidget(Context context) {
        super(context);
    }

    public KiwiDynamicNotifyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiDynamicNotifyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreateContent() {
        // The layout must be loaded first, or the findViewById calls below find nothing.
        loadLayout(R.layout.widget_dynamic_notify_kiwi);
        chatInput = findViewById(R.id.chat_input);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // The widget itself takes both refresh and load-more events, through onRefresh and
        // onLoadMore.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the presenter field as it stands at this moment, and getPresenter is
        // what fills that field.
        adapter = new KiwiNotifyAdapter(getContext(), presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hide the reply input as soon as the list starts scrolling
                if (newState != RecyclerView.SCROLL_STATE_IDLE && chatInput != null
                        && chatInput.getVisibility() == View.VISIBLE) {
                    // Only the bar is hidden. Any typed text stays in the input, unlike in
                    // hideReplyInput.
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
        chatInput.setHint("有爱的评论，说点好听的!");
        chatInput.setShowBottom(false);
        chatInput.setShowVoiceBtn(false);
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Later calls return the same instance, so the adapter and the widget keep working with
        // one presenter.
        if (presenter == null) {
            presenter = new KiwiNotifyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The first page is requested once creation is done. The presenter is used without a null
        // check, so getPresenter must have run by now.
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
        // The presenter's last-page flag goes to requestDataFinish. tv_empty is visible exactly
        // when isEmpty is true, and every row is rebound instead of a changed range.
        requestDataFinish(presenter.getPageData().isLastPaged());
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAccostAnimation(boolean success, int position) {
        // position is an adapter position. findViewByPosition returns null for a row that is not
        // currently laid out, and in that case no animation plays.
        if (recyclerView == null || recyclerView.getLayoutManager() == null) return;
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view == null) return;
        final SVGAImageView svgaImageView = view.findViewById(R.id.svga_accost);
        AnsenTextView tvSvgaContainer = view.findViewById(R.id.tv_svga_container);
        if (tvSvgaContainer == null) {
            MLog.d("ansen", "DynamicNotifyWidget accosting tvSvgaContainer==null");
            return;
        }
        // The container is deselected for the run and selected again in onFinished, so its
        // selected state flips back only after the single play ends. The success flag is not read.
        tvSvgaContainer.setSelected(false);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onFinished() {
                tvSvgaContainer.setSelected(true);

            }
        });
        // With one loop, onFinished fires after the asset plays once.
        svgaImageView.setLoops(1);
        svgaImageView.loadAsset("svag_dynamic_accost.svga");
    }

    @Override
    public void showReplyInput() {
        // The bar is shown before the soft keyboard is requested. With a reply target, the hint
        // becomes "回复@" plus that user's nickname, replacing the default hint set in
        // addViewAction.
        chatInput.setVisibility(VISIBLE);
        chatInput.showSoftInput();
        if (presenter.getReplyUser() != null) {
            chatInput.setHint("回复@" + presenter.getReplyUser().getNickname());
        }
    }

    @Override
    public void hideReplyInput() {
        // This path also clears the typed text, unlike the scroll and back-key paths.
        chatInput.setContent("");
        chatInput.hideKeyboard();
        chatInput.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the reply bar is visible, back only closes it and keeps its text. Returning true
        // stops the key from reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && chatInput != null && chatInput.getVisibility() == View.VISIBLE) {
            chatInput.hideKeyboard();
            chatInput.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
