package dynamic;

import android.content.Context;
import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Dynamic;
import com.app.player.PrepareView;
import com.app.player.ikj.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.dynamiclist.R;

/** The feed rows: author, text, like button and count, the item menu, and a video cover for video posts. */
public class DynamicListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final DynamicPresenter presenter;
    private final List<BaseViewHolder> holders = new ArrayList<>();

    public DynamicListAdapter(Context context, DynamicPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_kiwi;
    }

    @Override
    public int getItemCount() {
        return presenter.getDataCount();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Dynamic dynamic = presenter.getDynamic(position);
        // The feed finds a row's holder for autoplay through the row's plain tag.
        holder.itemView.setTag(holder);
        bindPost(holder, dynamic);
        holder.setVisibility(R.id.player_container, dynamic.isVideo() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_video, dynamic.isVideo() ? View.VISIBLE : View.GONE);
        if (dynamic.isVideo() && dynamic.getPreview_urls() != null && dynamic.getPreview_urls().length > 0) {
            PrepareView prepareView = holder.findView(R.id.prepare_view);
            holder.loadImageInto(prepareView.getThumbView(), dynamic.getPreview_urls()[0], 0);
        }
        holder.itemView.setOnClickListener(v -> presenter.openDetail(position));
        holder.findView(R.id.iv_like).setOnClickListener(v -> presenter.like(position));
        holder.findView(R.id.iv_more).setOnClickListener(v -> presenter.getIView().showDynamicMenu(dynamic));
    }

    /** The post's author, text and like state on a row of item_dynamic_kiwi (the feed's and the detail's header). */
    public static void bindPost(BaseViewHolder holder, Dynamic dynamic) {
        holder.loadAvatar(R.id.iv_dynamic_avatar, dynamic.getUser().getAvatar_url());
        holder.setTextIfNotNull(R.id.tv_dynamic_nickname, dynamic.getUser().getNickname());
        holder.setTextIfNotNull(R.id.tv_dynamic_content, dynamic.getContent());
        holder.setTextIfNotNull(R.id.tv_like, dynamic.getLike_num());
        holder.findView(R.id.iv_like).setSelected(dynamic.isIs_like());
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        holders.add(holder);
    }

    /** The feed's player, where a row holds it (playVideo puts it first into the row's prepare view). */
    private IjkVideoView player() {
        for (BaseViewHolder holder : holders) {
            PrepareView prepareView = holder.findView(R.id.prepare_view);
            if (prepareView != null && prepareView.getChildAt(0) instanceof IjkVideoView) {
                return (IjkVideoView) prepareView.getChildAt(0);
            }
        }
        return null;
    }

    public boolean isVideoPlaying() {
        IjkVideoView player = player();
        return player != null && player.isPlaying();
    }

    public void pauseVideo() {
        IjkVideoView player = player();
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        IjkVideoView player = player();
        if (player != null) {
            player.release();
        }
        holders.clear();
    }
}
