/*
 * Binds the TV-news strip: item count and titles come from the presenter's television list, and
 * every item shows the lock view, hides the go-TV view and opens the same TV wall address through
 * the presenter's router.
 */
package television;

import com.app.model.protocol.bean.Televisions;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import home.TelevisionListAdapter;
import k.i.w.i.m.yuanfen.R;
import listener.ClickListener;

/** The TV-news strip's items; a tap opens the TV wall. */
public class TvNewsAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    private final TelevisionListAdapter presenter;

    public TvNewsAdapter(TelevisionListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_news;
    }

    @Override
    public int getItemCount() {
        // Reads the presenter's list on each call, so the count follows that list without a copy
        // here.
        return presenter.getTelevisions().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Televisions tv = presenter.getTelevision(position);
        holder.setTextIfNotNull(R.id.tv_news_title, tv.getTitle());
        holder.setVisibility(R.id.ll_lock, android.view.View.VISIBLE);
        holder.setVisibility(R.id.tv_go_tv, android.view.View.GONE);
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onNormalClick(android.view.View v) {
                // The address does not depend on the tapped item, so each item leads to the same
                // screen.
                presenter.getRouter().openUrl("url://m/television");
            }
        });
    }
}
