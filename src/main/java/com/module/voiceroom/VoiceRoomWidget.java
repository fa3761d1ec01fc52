/*
 * Loads one voice room from the server using the widget's parameter as the room id, fills the
 * card's name and owner lines, and keeps the room. Both share buttons share one listener that
 * draws the card into a bitmap, halves it and passes it to a WeChat share callback. Sharing does
 * nothing until a room has loaded.
 */
package com.module.voiceroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.app.activity.BaseWidget;
import com.app.model.ShareB;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Room;
import com.app.util.BaseUtil;

import app.net.api.ApiProvider;
import base.ImageLoader;
import k.i.w.i.R;
import listener.ClickListener;
import wechat.WeChatHelper;

/** A voice room's card (name, owner, room id, from the server) and its share to WeChat as a picture. */
public class VoiceRoomWidget extends BaseWidget {
    /**
     * Set only after a successful reply; share checks for null.
     */
    private Room room;

    public VoiceRoomWidget(Context context) {
        super(context);
    }

    public VoiceRoomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_voice_room);
    }

    @Override
    protected void onAfterCreate() {
        // The parameter must be a whole number, because parseInt throws on anything else.
        ApiProvider.getVoiceRoomApi().getRoom(Integer.parseInt(getParamStr()), new RequestDataCallback<Room>() {
            @Override
            public void dataCallback(Room reply) {
                if (reply == null || !reply.isSuccess()) {
                    // With no reply there is no error reason, so the toast is given null.
                    showToast(reply == null ? null : reply.getError_reason());
                    return;
                }
                room = reply;
                setText(R.id.tv_room_name, room.getName());
                // The owner line formats the owner's nickname and the room id into one string.
                setText(R.id.tv_room_owner, getContext().getString(R.string.voice_room_owner,
                        room.getOwner_nickname(), room.getId()));
            }
        });
    }

    @Override
    protected void addViewAction() {
        setViewOnClick(R.id.tv_share_friends, shareListener);
        setViewOnClick(R.id.tv_share_timeline, shareListener);
    }

    /** Draws the loaded room's card and hands it, at half size, to WeChat (timeline: moments). */
    public void share(boolean timeline) {
        // Before the room loads, or after a failed load, a tap does nothing.
        if (room == null) {
            return;
        }
        Bitmap card = BaseUtil.convertViewCanvasToBitmap(findViewById(R.id.ll_card));
        // Each side is halved and kept at least 1 px, so a 600x400 card becomes 300x200 and a card
        // 1 px wide stays 1 px wide.
        new ImageLoader().transformBitmap(getContext(), card, Math.max(1, card.getWidth() / 2),
                Math.max(1, card.getHeight() / 2),
                new ShareBitmapCallback(this, new ShareB(), WeChatHelper.getInstance(getContext()), timeline));
    }

    private final ClickListener shareListener = new ClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Only the timeline button's id gives true; the friends button shares to a chat.
            share(v.getId() == R.id.tv_share_timeline);
        }
    };
}
