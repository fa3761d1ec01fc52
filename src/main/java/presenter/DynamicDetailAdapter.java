/*
 * Binds the detail screen's header row for a post. The row count and the post come from
 * DynamicDetailPresenter, so the list stays empty until the post is read. Clicks on the like
 * button, the avatar and the text all route back to that presenter.
 */
package presenter;

import android.content.Context;
import android.view.View;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Dynamic;

import dynamic.DynamicListAdapter;

import k.i.w.i.m.dynamiclist.R;

/** The detail's header: the post as in the feed, its like button; a long press on the text opens its menu. */
public class DynamicDetailAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final DynamicDetailPresenter presenter;

    public DynamicDetailAdapter(Context context, DynamicDetailPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_kiwi;
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Dynamic dynamic = presenter.getItem(position);
        // This reuses the feed's row binding for the post; only the more button's hiding and the
        // listeners below differ on the detail header.
        DynamicListAdapter.bindPost(holder, dynamic);
        holder.setVisibility(R.id.iv_more, View.GONE);
        holder.findView(R.id.iv_like).setOnClickListener(v -> presenter.like());
        holder.findView(R.id.iv_dynamic_avatar).setOnClickListener(v -> presenter.getRouter().openUserDetail(dynamic.getUser().getId()));
        // Returning true consumes the long press, so no ordinary click follows once the menu
        // opens.
        holder.findView(R.id.tv_dynamic_content).setOnLongClickListener(v -> {
            presenter.getIView().showDynamicMenu(dynamic.getContent());
            return true;
        });
    }
}
