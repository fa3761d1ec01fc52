package adapter;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import dynamic.DynamicPresenter;

import k.i.w.i.m.dynamiclist.R;

/** The feed header's topics by name; a tap opens the topic list. */
public class TopicsAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final DynamicPresenter presenter;

    public TopicsAdapter(DynamicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_topic_kiwi;
    }

    @Override
    public int getItemCount() {
        return presenter.getTopics().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        holder.setTextIfNotNull(R.id.tv_topic, presenter.getTopics().get(position).getName());
        holder.itemView.setOnClickListener(v -> presenter.getNavigator().openTopicsList());
    }
}
