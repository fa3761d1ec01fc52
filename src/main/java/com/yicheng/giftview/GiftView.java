package com.yicheng.giftview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.model.protocol.bean.Gift;

/**
 * The gift panel for one receiver. Its gift list and sending come with the chat's gift panel;
 * here it holds the receiver and the source, shows and hides itself, and reports a sent gift.
 */
public class GiftView extends FrameLayout {

    public interface Callback {
        void onSendGiftSuccess(Gift gift);
    }

    private Activity activity;
    private Callback callback;
    private int userId;
    private String fr;

    public GiftView(Context context) {
        super(context);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** userId: the receiver (-1: set later with setUserId). */
    public void init(Activity activity, int userId, String optionId, boolean batch) {
        this.activity = activity;
        this.userId = userId;
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /** Where the panel was opened from ("chat", "guard" ...). */
    public void setFr(String fr) {
        this.fr = fr;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void loadGifts() {
    }

    public void release() {
        activity = null;
        callback = null;
    }
}
