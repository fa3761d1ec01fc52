package com.ansen.chatinput;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.EmoticonListP;
import com.app.model.protocol.bean.EmoticonImage;
import com.app.model.protocol.bean.RedPacketProgress;
import com.app.svga.SVGAImageView;

import java.util.List;

import app.net.api.ApiProvider;
import app.sendvoice.ChatType;
import app.sendvoice.RecordButton;
import chatmenu.MenuPanel;
import k.i.w.i.R;
import menu.MenuItem;

/**
 * The input of chats and comments: a text box with its send button, the emoticon panel (the server's
 * emoticons, each sent at a tap) and the menu panel; what the user does goes to the chat's Callback or
 * the comments' InputCallback. Empty text is not sent. A chat that takes voice (setAudioFromType) has a
 * voice button, which swaps the text box for the hold-to-talk RecordButton and back.
 */
public class ChatInput2 extends LinearLayout {

    /** What the input reports to its screen. */
    public interface Callback {
        void onSendText(int time, String content, String path);

        void onSendEmoticon(EmoticonImage emoticon);

        void onTextChanged(CharSequence content);

        void onMenuClick();

        void onShortcutClick();

        void onLayoutChanged();

        void onInputClick();

        void onTopicGroupClick();

        void onKeyboardChanged(boolean shown);

        void onPanelHidden();

        void onPanelShown(View panel);

        void onTopicSvgaShown(SVGAImageView svgaTopic);

        void onExtraOpen();

        void onExtraClose();
    }

    /** What a comment box hears. */
    public interface InputCallback {
        /** type: 0 for text; content: the text; extra: what the send carries besides, "" for none. */
        void onSend(int type, String content, String extra);

        /** The keyboard went down. */
        default void onInputClosed() {
        }

        // the events a comment box may hear besides the send: none is needed by default
        default void onVoiceCancel() {
        }

        default void onMoreClick() {
        }

        default void onKeyboardChanged(boolean isOpen) {
        }

        default void onInputFocus() {
        }

        default void onCameraClick() {
        }

        default void onEmoticonSelected(EmoticonImage image) {
        }

        default void onVoiceStart() {
        }

        default void onGiftClick() {
        }

        default void onAlbumClick() {
        }

        default void onBindSvga(SVGAImageView svgaImageView) {
        }

        default void onTextChanged(CharSequence s) {
        }

        default void onEmoticonClick() {
        }

        default void onViewClick(View v) {
        }
    }

    /** Answers the place of the voice button on screen (x, y), or null. */
    public interface LocationCallback {
        void onLocation(int[] location);
    }

    private final EditText etContent;
    private final TextView tvSend;
    private final LinearLayout emoticonPanel;
    private final LinearLayout menuPanel;
    private final ImageView fastImage;
    private final TextView voice;
    private final RecordButton recordButton;
    private Callback callback;
    private InputCallback inputCallback;
    private boolean softInputShowing;
    private boolean showReplyList;
    private boolean emoticonsLoaded;

    public ChatInput2(Context context) {
        this(context, null);
    }

    public ChatInput2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.chat_input2, this, true);
        etContent = findViewById(R.id.et_content);
        emoticonPanel = findViewById(R.id.el_emoticon_panel);
        menuPanel = findViewById(R.id.ll_menu_panel);
        fastImage = findViewById(R.id.iv_fast_image);
        tvSend = findViewById(R.id.tv_send);
        voice = findViewById(R.id.tv_voice);
        recordButton = findViewById(R.id.btn_record);
        voice.setOnClickListener(v -> {
            boolean talk = recordButton.getVisibility() != VISIBLE;
            collapse();
            recordButton.setVisibility(talk ? VISIBLE : GONE);
            etContent.setVisibility(talk ? GONE : VISIBLE);
            voice.setText(talk ? R.string.chat_keyboard : R.string.chat_voice);
        });
        tvSend.setOnClickListener(v -> {
            String content = etContent.getText().toString();
            if (isContentEmpty()) {
                return;
            }
            if (callback != null) {
                callback.onSendText(0, content, null);
            }
            if (inputCallback != null) {
                inputCallback.onSend(0, content, "");
            }
        });
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                softInputShowing = true;
            }
        });
        findViewById(R.id.tv_common_words).setOnClickListener(v -> callback.onShortcutClick());
        findViewById(R.id.tv_topic_group).setOnClickListener(v -> callback.onTopicGroupClick());
        findViewById(R.id.tv_emoticon).setOnClickListener(v -> togglePanel(emoticonPanel));
        findViewById(R.id.tv_menu).setOnClickListener(v -> {
            togglePanel(menuPanel);
            if (callback != null) {
                callback.onMenuClick();
            }
        });
        etContent.setOnClickListener(v -> {
            hidePanels();
            if (callback != null) {
                callback.onInputClick();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callback != null) {
                    callback.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Readies the chat's input; cachePath: the cache (RecordButton keeps its recordings there). */
    public void init(Activity activity, String cachePath) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        findViewById(R.id.tv_common_words).setVisibility(VISIBLE);   // the chat's common phrases
        findViewById(R.id.tv_topic_group).setVisibility(VISIBLE);    // the chat's topics
    }

    public void setCallback(InputCallback callback) {
        this.inputCallback = callback;
    }

    /** The panel's menus: a tap on one reports its action to the listener. */
    public void setMenus(List<MenuItem> menus, MenuPanel.Listener listener) {
        menuPanel.removeAllViews();
        for (MenuItem menu : menus) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_chat_input_cell, menuPanel, false);
            item.setText(menu.getTitle());
            item.setOnClickListener(v -> listener.onMenuItemClick(menu.getAction()));
            menuPanel.addView(item);
        }
    }

    /** Shows the panel, hiding the other; a second tap hides it. */
    private void togglePanel(LinearLayout panel) {
        boolean show = panel.getVisibility() != VISIBLE;
        hidePanels();
        if (show) {
            hideKeyboard();
            panel.setVisibility(VISIBLE);
            if (panel == emoticonPanel && !emoticonsLoaded) {
                loadEmoticons();
            }
            if (callback != null) {
                callback.onPanelShown(panel);
            }
        }
    }

    private void loadEmoticons() {
        ApiProvider.getChatApi().getEmoticonList("chat", "", new RequestDataCallback<EmoticonListP>() {
            @Override
            public void dataCallback(EmoticonListP reply) {
                if (reply == null || !reply.isSuccess() || reply.getEmoticons() == null) {
                    return;
                }
                emoticonsLoaded = true;
                emoticonPanel.removeAllViews();
                for (EmoticonImage emoticon : reply.getEmoticons()) {
                    TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_chat_input_cell, emoticonPanel, false);
                    item.setText(emoticon.getContent());
                    item.setOnClickListener(v -> {
                        if (callback != null) {
                            callback.onSendEmoticon(emoticon);
                        }
                    });
                    emoticonPanel.addView(item);
                }
            }
        });
    }

    public void hidePanels() {
        boolean shown = emoticonPanel.getVisibility() == VISIBLE || menuPanel.getVisibility() == VISIBLE;
        emoticonPanel.setVisibility(GONE);
        menuPanel.setVisibility(GONE);
        if (shown && callback != null) {
            callback.onPanelHidden();
        }
    }

    /** Back to the plain text box. */
    public void resetPanel() {
        hidePanels();
    }

    public void collapse() {
        hidePanels();
        hideKeyboard();
    }

    public void setContent(String content) {
        etContent.setText(content);
        etContent.setSelection(etContent.length());
    }

    /** True when the box holds nothing but blanks. */
    public boolean isContentEmpty() {
        return TextUtils.isEmpty(etContent.getText().toString().trim());
    }

    /** The longest text, in characters, the box takes. */
    public void setMaxEms(int length) {
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setBtnText(String text) {
        tvSend.setText(text);
    }

    /** The voice button. */
    public void setShowVoiceBtn(boolean show) {
        voice.setVisibility(show ? VISIBLE : GONE);
    }

    /** The emoticon and menu buttons below the text. */
    public void setShowBottom(boolean show) {
        findViewById(R.id.tv_emoticon).setVisibility(show ? VISIBLE : GONE);
        findViewById(R.id.tv_menu).setVisibility(show ? VISIBLE : GONE);
    }

    public EditText getEtContent() {
        return etContent;
    }

    public void setHint(String hint) {
        if (hint != null) {
            etContent.setHint(hint);
        }
    }

    public boolean isKeyboardShown() {
        return etContent.hasFocus() && getRootWindowInsetsBottom() > 0;
    }

    private int getRootWindowInsetsBottom() {
        return getRootWindowInsets() == null ? 0 : getRootWindowInsets().getSystemWindowInsetBottom();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }
    }

    public boolean isSoftInputShowing() {
        return softInputShowing;
    }

    public void showSoftInput() {
        etContent.requestFocus();
        softInputShowing = true;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etContent, 0);
    }

    /** Takes the keyboard down; the comment box's callback hears of it when it was up. */
    public void hideSoftInput() {
        hideKeyboard();
        etContent.clearFocus();
        if (softInputShowing) {
            softInputShowing = false;
            if (inputCallback != null) {
                inputCallback.onInputClosed();
            }
        }
    }

    /**
     * A touch of the screen outside the box while the keyboard is up takes the keyboard down; the
     * touch is not used up (false), so it still reaches the view under it.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && softInputShowing) {
            Rect box = new Rect();
            getGlobalVisibleRect(box);
            if (!box.contains((int) event.getRawX(), (int) event.getRawY())) {
                hideSoftInput();
            }
        }
        return false;
    }

    /** A touch outside the input closes its panels. */
    public void handleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getRawY() < getTopOnScreen()) {
            hidePanels();
        }
    }

    private int getTopOnScreen() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1];
    }

    /** Where the voice button is on screen, or null when it is not shown. */
    public void getVoiceLocation(LocationCallback callback) {
        int[] location = new int[2];
        voice.getLocationOnScreen(location);
        callback.onLocation(voice.getVisibility() == VISIBLE ? location : null);
    }

    public void setShowReplyList(boolean show) {
        showReplyList = show;
    }

    public boolean canShowReplyList() {
        return showReplyList;
    }

    public ImageView getFastImage() {
        return fastImage;
    }

    /** The topic animation: the input has none in this build. */
    public SVGAImageView getSvgaTopic() {
        return null;
    }

    public void release() {
        callback = null;
        inputCallback = null;
    }

    // Images, red packets, the love tree and the menu animations belong to chat media, not in this build yet.

    public void setUsers(int otherUserId, int userId) {
    }

    /** Voice for the chat of type: its recordings go to the listener that type registered (VoiceRecordManager). */
    public void setAudioFromType(ChatType type) {
        recordButton.setFromType(type);
        setShowVoiceBtn(true);
    }

    public void setRvImage(RecyclerView rvImage) {
    }

    public void setEmoticonKeywords(List<String> keywords) {
    }

    public void setKeyword_max_length(int maxLength) {
    }

    public void playMenuSvga(String menuKey, String assetName) {
    }

    public void setSbRedPackage(RedPacketProgress progress) {
    }

    public void setSupportLoveTree(boolean support) {
    }

    public void setAssistantMenuSvga(String url) {
    }

    public void resume() {
    }
}
