package com.yicheng.giftview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.model.protocol.bean.Gift;

/** The gift panel of a chat (gifts are chat media, not in this build yet: the panel stays empty). */
public class GiftView extends FrameLayout {

    public interface Listener {
        void onGiftSelected(Gift gift);

        void onDismiss();

        void onShow();

        void onGiftEvent(Gift gift, String event);
    }

    /** Told of a gift sent from the panel (guard page). */
    public interface Callback {
        void onSendGiftSuccess(Gift gift);
    }

    private int userId;

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, int userId, String roomId, boolean dark) {
        this.userId = userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setFr(String fr) {
    }

    public void setCallback(Listener listener) {
    }

    public void setCallback(Callback callback) {
    }

    public void showPanel() {
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void loadGifts() {
    }

    public void refresh() {
    }

    public void release() {
    }
}
