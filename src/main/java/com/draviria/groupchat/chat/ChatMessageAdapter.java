/*
 * Picks a row layout for each chat message and uses that layout resource id as the view type, so
 * getItemLayoutId can return it unchanged. Messages are read by position from the public
 * chatProvider, which must be assigned before the list asks for view types. A load-more listener
 * that takes an isPre flag can be registered, but here it is only stored.
 */
package com.draviria.groupchat.chat;

import com.app.model.protocol.bean.Chat;
import com.draviria.groupchat.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import provider.ChatProvider;

public abstract class ChatMessageAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Source of messages by adapter position. If it is left unset, getItemViewType throws a
     * NullPointerException.
     */
    public ChatProvider chatProvider;

    @Override
    public int getLayoutId() {
        return 0;
    }

    // The view type is the layout id of the item
    @Override
    public int getItemLayoutId(int viewType) {
        return viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing message at a position falls back to the tip layout instead of failing.
        Chat chat = chatProvider.getChat(position);
        if (chat == null)
            return R.layout.item_group_msg_tip;

        // Checks run in order and the first match wins. Each kind except tips has a right-hand
        // layout for self-sent messages and a left-hand one for others, so a self-sent text gives
        // item_group_msg_text_right. Finger and dice games share one layout pair.
        if (chat.isTip()) {
            return R.layout.item_group_msg_tip;
        } else if (chat.isText()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_text_right : R.layout.item_group_msg_text_left;
        } else if (chat.isImage()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_img_right : R.layout.item_group_msg_img_left;
        } else if (chat.isAudio()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_audio_right : R.layout.item_group_msg_audio_left;
        } else if (chat.isGift()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_gift_right : R.layout.item_group_msg_gift_left;
        } else if (chat.isGameFinger() || chat.isGameDice()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_game_right : R.layout.item_group_msg_game_left;
        } else if (chat.isRedPacket()) {
            return chat.isSelfSend() ? R.layout.item_group_msg_red_packet_right : R.layout.item_group_msg_red_packet_left;
        } else {
            // Any kind not matched above still gets a row, using the undefined layout.
            return R.layout.item_group_msg_undefined;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(boolean isPre);
    }

    /**
     * Stored for subclasses or callers. Nothing in this class invokes it.
     */
    public OnLoadMoreListener listener;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }
}
