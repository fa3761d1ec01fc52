/*
 * Shows the presenter's image messages one per adapter_item_image_preview item and loads each
 * message's big URL into iv_img. The count and the items are read from the presenter on every
 * call. Changes to its list appear once the adapter is notified. The holder is a plain
 * BaseViewHolder, built by reflection through its View constructor.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.app.base.R;
import com.app.model.dao.bean.ChatMsgDM;

import presenter.ImagePreviewPresenter;

/**
 * 相册预览Adapter
 */
public final class ImagePreviewAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    @NonNull public final ImagePreviewPresenter presenter;

    public ImagePreviewAdapter(@NonNull final ImagePreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return presenter.getCount();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChatMsgDM msg = presenter.getItem(position);
        if (msg == null || holder == null) {
            return;
        }
        holder.loadImage(R.id.iv_img, msg.getImage().getBig_url());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_image_preview;
    }
}
