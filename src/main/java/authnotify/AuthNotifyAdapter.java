/*
 * Binds each notice the presenter holds to a row. A row shows the other user's avatar and name,
 * their comment or a fixed like text, and the dynamic's content. Rows are read live from the
 * presenter's list. A reply tap asks the presenter to open its reply box for that notice.
 */
package authnotify;

import android.content.Context;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.dynamiclist.R;

/** One row per notice: who, their comment or like, on which dynamic; a comment has a reply button. */
public class AuthNotifyAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    protected final AuthNotifyPresenter presenter;

    public AuthNotifyAdapter(Context context, AuthNotifyPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getNotices().size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_notify;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Dynamic notice = presenter.getNotices().get(position);
        // This is null for a like. It decides both the text shown and whether the reply button
        // appears.
        DynamicComment comment = AuthNotifyPresenter.commentOf(notice);
        holder.loadAvatar(R.id.iv_avatar, notice.getUser().getAvatar_url());
        holder.setTextIfNotNull(R.id.tv_name, notice.getUser().getNickname());
        holder.setTextIfNotNull(R.id.tv_content, comment == null ? "赞了你的动态" : comment.getContent());
        holder.setTextIfNotNull(R.id.tv_dynamic_content, notice.getContent());
        holder.setVisible(R.id.tv_reply, comment != null);
        holder.setVisible(R.id.tv_svga_container, false);
        // The listener is set on every row, with the position as bound, but it only matters where
        // the button is visible.
        holder.setClickListenerWithEffectAndEffect(R.id.tv_reply, v -> presenter.reply(position));
    }
}
