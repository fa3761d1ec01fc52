/*
 * Shows each join application with its base adapter's notice layout plus a selection mark. A tap
 * on a row flips that user's selection in the presenter and redraws the row.
 */
package applylist;

import com.app.model.protocol.bean.User;
import com.draviria.family.R;

import app.ui.adapter.BaseViewHolder;
import exitnotice.ExitNoticeAdapter;

/** One row per application, as a notice with its selection mark; a tap selects it or not. */
public class ApplyListAdapter extends ExitNoticeAdapter {

    public ApplyListAdapter(ApplyListPresenter presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_family_apply;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time. A value of -1 means the row is no longer in the
            // adapter, and then the tap is ignored.
            int position = holder.getAdapterPosition();
            if (position >= 0) {
                ((ApplyListPresenter) presenter).toggleSelected(presenter.getItems().get(position));
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // The base adapter binds the notice's fields first; the mark then follows the presenter's
        // selection.
        super.bindItem(holder, position);
        User user = presenter.getItems().get(position);
        holder.setSelectedState(R.id.iv_select, ((ApplyListPresenter) presenter).isSelected(user));
    }
}
