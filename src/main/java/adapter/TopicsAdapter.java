/*
 * Lists topics by name and passes the tapped row's position to a click action. The list given is
 * read directly for the count and for binding, so changes to it show once the adapter is notified.
 */
package adapter;

import com.app.model.protocol.bean.TopicSquare;

import java.util.List;
import java.util.function.IntConsumer;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import dynamic.DynamicPresenter;

import k.i.w.i.m.dynamiclist.R;

/** Topics by name; a tap hands on the topic's position (the feed header's open the topic square). */
public class TopicsAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final List<TopicSquare> topics;
    private final IntConsumer onTopicClick;

    public TopicsAdapter(DynamicPresenter presenter) {
        // Uses the presenter's topics; the position is ignored, and any tap opens the topic list
        // through the presenter's navigator.
        this(presenter.getTopics(), position -> presenter.getNavigator().openTopicsList());
    }

    public TopicsAdapter(List<TopicSquare> topics, IntConsumer onTopicClick) {
        this.topics = topics;
        this.onTopicClick = onTopicClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_topic_kiwi;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        holder.setTextIfNotNull(R.id.tv_topic, topics.get(position).getName());
        // The position is captured when the row is bound, so the action gets the row's position as
        // of its last bind.
        holder.itemView.setOnClickListener(v -> onTopicClick.accept(position));
    }
}
