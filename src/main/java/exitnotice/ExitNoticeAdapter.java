/*
 * Draws one row per user in the presenter's notice list. Both the count and each row are read from
 * that list when asked, so they stay in step as pages arrive.
 */
package exitnotice;

import com.app.model.protocol.bean.User;
import com.draviria.family.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

/** One row per notice: the user's avatar, name and the notice's text. */
public class ExitNoticeAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    protected final ExitNoticePresenter presenter;

    public ExitNoticeAdapter(ExitNoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getItems().size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_family_notice;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getItems().get(position);
        // The default avatar icon is passed for when the url gives no image.
        holder.loadImageOrDefault(R.id.iv_avatar, user.getAvatar_url(), R.mipmap.icon_default_avatar);
        holder.setTextIfNotNull(R.id.tv_name, user.getNickname());
        // The notice's text is taken from the user's description field.
        holder.setTextIfNotNull(R.id.tv_content, user.getDescription());
    }
}
