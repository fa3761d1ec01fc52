/*
 * Binds the presenter's chat list to recycler rows. The row count and each item are read from the
 * presenter on every call, so the adapter holds no copy of the list. Taps and long presses go back
 * to the screen through the presenter's view.
 */
package chatlist;

import android.content.Context;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.dao.bean.ChatListDM;

import k.i.w.i.R;
import k.i.w.i.m.chat.auth.list.ChatListPresenter;

/** Rows of the message list: avatar, name, last message, unread count; tap opens, long press offers delete. */
public class ChatListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final ChatListPresenter presenter;

    public ChatListAdapter(Context context, ChatListPresenter presenter) {
        // context is a field inherited from BaseRecyclerAdapter and is assigned here.
        this.context = context;
        this.presenter = presenter;
    }

    /** Family rows look like the others: nothing changes with the mode. */
    public void setFamilyMode(boolean familyMode) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_list_auth;
    }

    @Override
    public int getItemCount() {
        return presenter.getChatCount();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // The row's listeners capture this item at bind time, so a tap reports the chat that was
        // bound here.
        final ChatListDM chat = presenter.getChatItem(position);
        holder.loadAvatar(R.id.iv_avatar, chat.getAvatar_url());
        holder.setTextOrHide(R.id.tv_nickname, chat.getShowName());
        holder.setTextIfNotNull(R.id.tv_content, chat.getContent());
        // The count is set as text even when it is zero. The next line then hides the badge, so 0
        // shows nothing and 3 shows "3".
        holder.setTextIfNotNull(R.id.tv_unread_count, String.valueOf(chat.getUnReadCount()));
        holder.setVisible(R.id.tv_unread_count, chat.getUnReadCount() > 0);
        holder.itemView.setOnClickListener(v -> presenter.getIView().onChatItemClick(chat));
        holder.itemView.setOnLongClickListener(v -> {
            presenter.getIView().showChatOptions(chat);
            // Returning true consumes the long press, so the row's click does not also fire.
            return true;
        });
    }
}
