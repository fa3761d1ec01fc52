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

    /** Told of a gift sent from the panel (guard page, group members). */
    public interface Callback {
        void onSendGiftSuccess(Gift gift);

        default void onGiftStart() {
        }

        default void onGiftEnd() {
        }

        default void onGiftError(Gift gift, String message) {
        }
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

    /** The batch a gift goes to (group members): the group, its type, all of a sex or the chosen ids. */
    public void setOptionId(String optionId) {
    }

    public void setOptionType(String optionType) {
    }

    public void setAll(boolean all) {
    }

    public void setSex(String sex) {
    }

    public void setSelectIds(String selectIds) {
    }

    public void setLeftBottomTip(String tip) {
    }

    public void refreshView() {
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
