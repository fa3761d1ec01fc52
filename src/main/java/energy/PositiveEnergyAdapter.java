/*
 * Binds each row to the user at the same position in the presenter's list, and sends row clicks
 * back to the presenter to open the user cards. The adapter keeps no list of its own, so its count
 * and rows always follow the presenter's list.
 */
package energy;

import android.text.TextUtils;

import com.app.model.protocol.bean.User;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.R;

/** The rows of a home tab's user list: nickname, age and place. */
public class PositiveEnergyAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private final PositiveEnergyPresenter presenter;

    public PositiveEnergyAdapter(PositiveEnergyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_positive_energy;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        User user = presenter.getDataList().get(position);
        holder.setTextIfNotNull(R.id.tv_home_user_name, user.getNickname());
        // For example, age 25 and place text X give "25岁 · X", and an empty place gives just
        // "25岁".
        String info = user.getAge() + "岁";
        if (!TextUtils.isEmpty(user.getLocation_text())) {
            info += " · " + user.getLocation_text();
        }
        holder.setTextIfNotNull(R.id.tv_home_user_info, info);
        // The position is read when the click happens, so a row that moved after binding still
        // opens the right user.
        holder.itemView.setOnClickListener(v -> presenter.openUserCards(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return presenter.getDataList().size();
    }
}
