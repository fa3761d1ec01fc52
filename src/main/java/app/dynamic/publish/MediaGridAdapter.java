/*
 * Shows the presenter's media list as a grid of square cells, three per row, with a trailing add
 * cell while the image limit is not reached. Clicks and deletes pass the bound position back to
 * the presenter.
 */
package app.dynamic.publish;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.util.DisplayHelper;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import media.MediaTypes;

import k.i.w.i.m.dynamiclist.R;

import base.ImageLoader;

public class MediaGridAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

	/**
	 * The only data source; the adapter keeps no copy of the media.
	 */
	public CreateDynamicPresenter presenter;
	public ImageLoader imageLoader;

	public MediaGridAdapter(CreateDynamicPresenter presenter) {
		this.presenter = presenter;
		imageLoader = new ImageLoader();
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_create_dynamic_kiwi;
	}

	@Override
	public void bindItem(BaseViewHolder holder, int position) {
		// Each cell's side is the shorter screen side minus 30dp, divided by three. If dp2px(30)
		// gives 90 on a 1080-pixel-wide portrait screen, each cell is 330 pixels.
		ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
		if (DisplayHelper.getWidthPixels() > DisplayHelper.getHeightPixels()) {
			params.width = (DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
			params.height = (DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
		} else {
			params.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
			params.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
		}
		holder.itemView.setLayoutParams(params);
		// The slot just past the last media is the add cell. Its image is cleared because holders
		// are reused.
		if (position == presenter.getMedias().size()) {
			holder.setVisibility(R.id.tv_add, View.VISIBLE);
			((ImageView) holder.findView(R.id.iv_image)).setImageDrawable(null);
			holder.setVisibility(R.id.iv_delete, View.GONE);
			holder.setVisibility(R.id.iv_play, View.GONE);
		} else {
			holder.setVisibility(R.id.iv_delete, View.VISIBLE);
			holder.setVisibility(R.id.tv_add, View.GONE);
			LocalMedia media = presenter.getMedia(position);
			if (media == null)
				return;
			if (!TextUtils.isEmpty(media.getPath())) {
				imageLoader.displayImage(media.getPath(), (ImageView) holder.findView(R.id.iv_image));
			}
			// The play icon is set both ways, since a reused holder may still show it from a
			// video.
			if (MediaTypes.isVideo(media.getMimeType())) {
				holder.setVisibility(R.id.iv_play, View.VISIBLE);
			} else {
				holder.setVisibility(R.id.iv_play, View.GONE);
			}
		}
		// The position is captured at bind time, and the add cell sends the same click to the
		// presenter.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.onMediaClick(position);
			}
		});

		holder.setClickListenerWithEffectAndEffect(R.id.iv_delete, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.removeMedia(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// With imageNum 6, four media give five cells including the add cell, while six media give
		// six cells and no add cell.
		if (presenter.getMedias().size() >= presenter.getImageNum()) {
			return presenter.getImageNum();
		}
		return presenter.getMedias().size() + 1;
	}
}
