/*
 * Binds each row of a group's messages from the presenter, which also serves as the base adapter's
 * chat provider, writing the sender's nickname and the message content.
 */
package com.draviria.groupchat.chat;

import com.app.model.protocol.bean.Chat;
import com.draviria.groupchat.R;

import app.ui.adapter.BaseViewHolder;

/** The rows of a group's messages: the sender's name and the content. */
public class GroupMessageAdapter extends ChatMessageAdapter {
    private final GroupChatPresenter presenter;

    public GroupMessageAdapter(GroupChatPresenter presenter) {
        this.presenter = presenter;
        chatProvider = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // Positions stay below getCount, so the chat here is not null.
        Chat chat = presenter.getChat(position);
        holder.setTextIfNotNull(R.id.tv_name, chat.getNickname());
        holder.setTextIfNotNull(R.id.tv_content, chat.getContent());
    }
}
