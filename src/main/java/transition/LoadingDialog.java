/*
 * Adapts the full-screen user cards to a pager: each page binds the user the presenter maps to it,
 * and the buttons report the page's current position to the view or ask the presenter to follow.
 */
package transition;

import android.content.Context;
import android.view.View;

import com.app.model.protocol.bean.User;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.usertransition.R;

/** The pages of the full-screen user cards: one user each, the pages loop over the users. */
public class LoadingDialog extends BaseRecyclerAdapter<BaseViewHolder> {
    private final TelevisionListAdapter presenter;

    public LoadingDialog(TelevisionListAdapter presenter, Context context) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_transition;
    }

    /** The page's view carries its holder (the widget finds the page shown by it). */
    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        holder.itemView.setTag(holder);
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        User user = presenter.getUser(position);
        TransitionCallback callback = (TransitionCallback) presenter.getIView();
        holder.setTextIfNotNull(R.id.tv_nickname, user.getNickname());
        holder.loadAvatar(R.id.iv_avatar, user.getAvatar_url());
        holder.findView(R.id.iv_follow).setVisibility(user.isFollowing() ? View.GONE : View.VISIBLE);
        // getAdapterPosition is read at click time, so a rebound or shifted holder still reports
        // its present page.
        holder.findView(R.id.iv_avatar).setOnClickListener(v -> callback.onAvatarClick(holder.getAdapterPosition()));
        holder.findView(R.id.iv_chat).setOnClickListener(v -> callback.onChatClick(holder.getAdapterPosition()));
        holder.findView(R.id.iv_follow).setOnClickListener(v -> presenter.follow(holder.getAdapterPosition()));
        holder.findView(R.id.iv_close).setOnClickListener(v -> callback.close());
    }

    @Override
    public int getItemCount() {
        // With users, the count is as large as an int allows so paging seems endless; the
        // presenter maps each position back onto the list, e.g. three users give firstPage
        // 1073741823, and position 1073741827 is floorMod(4, 3) = 1, the second user.
        return presenter.getUsers().isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
