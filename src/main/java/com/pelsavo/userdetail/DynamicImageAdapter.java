/*
 * Shows square thumbnails for the dynamics held by a TelevisionListAdapter, reading item count and
 * item data from that provider on every call instead of keeping its own list. Each holder gets one
 * click handler when created; bindItem stores the current position as a tag on the item view, and
 * the handler reads it back, so a recycled holder reports its latest position to
 * OnImageClickListener. Thumbnails use the first preview URL, and a play marker is shown for video
 * entries.
 */
package com.pelsavo.userdetail;

import android.view.View;
import android.view.ViewGroup;

import com.app.model.protocol.bean.Dynamic;
import com.app.util.DisplayHelper;
import com.rabbit.userdetail.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import listener.ClickListener;

import dynamic.TelevisionListAdapter;

public class DynamicImageAdapter extends BaseRecyclerAdapter {

    public TelevisionListAdapter provider;
    public OnImageClickListener listener;

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public DynamicImageAdapter(TelevisionListAdapter provider) {
        this.provider = provider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_au;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // Attached once per holder rather than on each bind; the position is looked up from the
        // item view tag at click time.
        holder.findView(R.id.iv_image).setOnClickListener(new ImageClickHandler(holder));
    }

    @Override
    public void bindItem(final BaseViewHolder holder, final int position) {
        // The position tag is keyed by R.id.iv_image and is what ImageClickHandler reads back on a
        // click.
        holder.itemView.setTag(R.id.iv_image, position);
        View image = holder.findView(R.id.iv_image);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Six squares share the screen width minus 75dp; e.g. a 1080px screen at density 3 gives
        // (1080 - 225) / 6 = 142px per side after integer division.
        params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
        params.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(75)) / 6;
        image.setLayoutParams(params);

        Dynamic dynamic = provider.getDynamic((position));
        String[] previewUrls = dynamic.getPreview_urls();
        // Only the first preview URL is used; with none, no image load is issued.
        if (previewUrls != null && previewUrls.length > 0) {
            holder.loadImage(R.id.iv_image, previewUrls[0]);
        }
        // The play marker is visible only for entries the provider reports as video.
        holder.setVisibleOrInvisible(R.id.iv_play, dynamic.isVideo());
    }

    @Override
    public int getItemCount() {
        // A null provider, a null list or an empty list all give zero items.
        if (provider != null && provider.getDynamics() != null && !provider.getDynamics().isEmpty()) {
            return provider.getDynamics().size();
        }
        return 0;
    }

    public interface OnImageClickListener {
        void onItemClick(int position);
    }

    public class ImageClickHandler extends ClickListener {

        public BaseViewHolder holder;

        public ImageClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // A holder that has not been bound yet has no Integer tag, so its clicks are dropped.
            if (holder.itemView.getTag(R.id.iv_image) instanceof Integer) {
                int position = (int) holder.itemView.getTag(R.id.iv_image);
                listener.onItemClick(position);
            }
        }
    }

}
