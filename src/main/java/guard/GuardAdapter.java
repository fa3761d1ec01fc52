/*
 * Renders each user in the presenter's guard list with avatar, nickname and an anonymous mark. A
 * tap asks the presenter's view to open that user's menu.
 */
package guard;

import android.view.View;

import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.guard.R;
import listener.ClickListener;

/** The guards of a relation, one row each; a row opens the guard's menu. */
public class GuardAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final GuardPresenter presenter;

    public GuardAdapter(GuardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_guard;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        User user = presenter.getItems().get(position);
        // The default image passed here comes from BaseUtil and is chosen by the user's sex.
        holder.loadImageOrDefault(R.id.iv_avatar, user.getAvatar_url(), BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setTextIfNotNull(R.id.tv_nickname, user.getNickname());
        // Only anonymous_status 1 shows the mark; any other value hides it.
        holder.setVisibleOrInvisible(R.id.iv_guard_anonymous, user.getAnonymous_status() == 1);
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onNormalClick(View v) {
                // The row's user is captured when the row is bound, so the menu opens for the user
                // shown in that row.
                presenter.getIView().showUserMenu(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getItems().size();
    }
}
