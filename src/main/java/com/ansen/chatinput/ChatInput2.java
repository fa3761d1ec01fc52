package com.ansen.chatinput;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import k.i.w.i.R;

/**
 * The input box of chats and comments: a text field with a send button, a voice button and a
 * bottom panel that a screen can hide. The callback gets the sent text and the closing of the
 * keyboard; empty text is not sent.
 */
public class ChatInput2 extends LinearLayout {

    /** What the screen hears from the box. */
    public interface InputCallback {
        /** type: 0 for text; content: the text; extra: what the send carries besides, "" for none. */
        void onSend(int type, String content, String extra);

        /** The keyboard went down. */
        void onInputClosed();
    }

    private final EditText etContent;
    private final TextView tvSend;
    private final ImageView ivVoice;
    private final LinearLayout bottomPanel;
    private InputCallback callback;
    private boolean softInputShowing;

    public ChatInput2(Context context) {
        this(context, null);
    }

    public ChatInput2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        ivVoice = new ImageView(context);
        bar.addView(ivVoice);
        etContent = new EditText(context);
        etContent.setId(R.id.et_content);
        bar.addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvSend = new TextView(context);
        tvSend.setId(R.id.tv_send);
        tvSend.setPadding(24, 0, 24, 0);
        bar.addView(tvSend);
        addView(bar);
        bottomPanel = new LinearLayout(context);
        addView(bottomPanel);
        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                softInputShowing = true;
            }
        });
        tvSend.setOnClickListener(v -> {
            if (!isContentEmpty() && callback != null) {
                callback.onSend(0, etContent.getText().toString(), "");
            }
        });
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public void setHint(String hint) {
        etContent.setHint(hint);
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

    public void setShowVoiceBtn(boolean show) {
        ivVoice.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowBottom(boolean show) {
        bottomPanel.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isSoftInputShowing() {
        return softInputShowing;
    }

    public void showSoftInput() {
        etContent.requestFocus();
        softInputShowing = true;
        imm().showSoftInput(etContent, 0);
    }

    /** Takes the keyboard down; the callback hears of it when it was up. */
    public void hideSoftInput() {
        imm().hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        etContent.clearFocus();
        if (softInputShowing) {
            softInputShowing = false;
            if (callback != null) {
                callback.onInputClosed();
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

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
