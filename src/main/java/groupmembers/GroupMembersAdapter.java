/*
 * Lists the presenter's users for one tab and shows a selection mark on each row while selectable
 * is on. A tap toggles that user in the presenter and redraws only that row. Turning selectable
 * off hides the marks and makes taps do nothing, but leaves the presenter's selection untouched.
 */
package groupmembers;

import com.app.model.protocol.bean.User;
import com.draviria.groupchat.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

/** The members of one tab; while selectable, a tap chooses or leaves one. */
public class GroupMembersAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private final GroupMembersPresenter presenter;
    private boolean selectable = true;

    public GroupMembersAdapter(GroupMembersPresenter presenter) {
        this.presenter = presenter;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_member;
    }

    @Override
    public int getItemCount() {
        return presenter.getUsers().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getUsers().get(position);
        holder.setTextIfNotNull(R.id.tv_name, user.getNickname());
        holder.setVisible(R.id.iv_select, selectable);
        holder.setSelectedState(R.id.iv_select, presenter.isSelected(user));
        holder.itemView.setOnClickListener(v -> {
            if (selectable) {
                presenter.toggle(user);
                // The position is read from the holder at click time, not taken from bindItem's
                // position, so the redraw targets the row where it sits now.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }
}
