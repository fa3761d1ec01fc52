/*
 * Shows one row per group in the presenter's current GroupChatListP, with the group's name; a tap
 * opens that group's conversation through the router. Each call reads presenter.getData() again,
 * so once refresh swaps the data object, the next bind reads the new one.
 */
package grouplist;

import com.app.model.protocol.bean.GroupChat;
import com.draviria.groupchat.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

/** The strip of groups: each opens its conversation. */
public class GroupChatAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private final GroupChatListPresenter presenter;

    public GroupChatAdapter(GroupChatListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_chat;
    }

    @Override
    public int getItemCount() {
        // A reply without a group list counts as zero rows.
        return presenter.getData().getGroups() == null ? 0 : presenter.getData().getGroups().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        GroupChat group = presenter.getData().getGroups().get(position);
        holder.setTextIfNotNull(R.id.tv_name, group.getName());
        holder.itemView.setOnClickListener(v -> presenter.getRouter().openGroupChat(group));
    }
}
