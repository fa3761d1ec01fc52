/*
 * Binds each grid row straight from the presenter's gift list at bind time. The adapter keeps no
 * copy, so the row count and every row follow whatever that list holds.
 */
package giftwall;

import com.app.model.protocol.bean.Gift;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import k.i.w.i.m.userdetail.R;

/** The gift wall's grid: each gift's image, name and how many the user received. */
public class GiftWallAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final GiftWallPresenter presenter;

    public GiftWallAdapter(GiftWallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_wall;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Gift gift = presenter.getGifts().get(position);
        holder.loadImage(R.id.iv_gift, gift.getImage_url());
        holder.setTextIfNotNull(R.id.tv_name, gift.getName());
        // The count gets an "x" in front, so a gift with num 3 reads "x3".
        holder.setTextIfNotNull(R.id.tv_num, "x" + gift.getNum());
    }

    @Override
    public int getItemCount() {
        return presenter.getGifts().size();
    }
}
