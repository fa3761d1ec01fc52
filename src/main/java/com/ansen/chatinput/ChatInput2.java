package com.ansen.chatinput;

import android.app.Activity;
import android.content.Context;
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
import chatmenu.MenuPanel;
import k.i.w.i.R;
import menu.MenuItem;

/**
 * The chat's input: a text box with its send button, the emoticon panel (the server's emoticons, each
 * sent at a tap) and the menu panel; what the user does goes to the Callback.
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

    /** Answers the place of the voice button on screen (x, y), or null. */
    public interface LocationCallback {
        void onLocation(int[] location);
    }

    private EditText etContent;
    private LinearLayout emoticonPanel;
    private LinearLayout menuPanel;
    private ImageView fastImage;
    private Callback callback;
    private boolean showReplyList;
    private boolean emoticonsLoaded;

    public ChatInput2(Context context) {
        super(context);
    }

    public ChatInput2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the input; cachePath: where recordings would go. */
    public void init(Activity activity, String cachePath) {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.chat_input2, this, true);
        etContent = findViewById(R.id.et_content);
        emoticonPanel = findViewById(R.id.el_emoticon_panel);
        menuPanel = findViewById(R.id.ll_menu_panel);
        fastImage = findViewById(R.id.iv_fast_image);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = etContent.getText().toString();
            if (callback != null && content.trim().length() > 0) {
                callback.onSendText(0, content, null);
            }
        });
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

    public void setCallback(Callback callback) {
        this.callback = callback;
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

    public void hideSoftInput() {
        hideKeyboard();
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

    /** Where the voice button is: the input has none in this build, so null. */
    public void getVoiceLocation(LocationCallback callback) {
        callback.onLocation(null);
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
    }

    // Voice, images, red packets, the love tree and the menu animations belong to chat media, not in this build yet.

    public void setUsers(int otherUserId, int userId) {
    }

    public void setAudioFromType(ChatType type) {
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
