/*
 * Shows the presenter's love stories, one picture per story, and a tap on a row opens that story's
 * redirect address through the presenter's openWeex. The adapter keeps no list of its own: the
 * count and every bind read the presenter's current story list.
 */
package adapter;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Banner;

import dynamic.DynamicPresenter;

import k.i.w.i.m.dynamiclist.R;

/** The feed header's love stories: a picture each, opening its page on a tap. */
public class LoveStoryAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    private final DynamicPresenter presenter;

    public LoveStoryAdapter(DynamicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_love_story_kiwi;
    }

    @Override
    public int getItemCount() {
        // A null story list counts as zero rows, so nothing is bound.
        return presenter.getLoveStoryList().getStories() == null ? 0 : presenter.getLoveStoryList().getStories().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Banner story = presenter.getLoveStoryList().getStories().get(position);
        holder.loadImage(R.id.iv_story, story.getImage_url());
        holder.itemView.setOnClickListener(v -> presenter.openWeex(story.getRedirect_url()));
    }
}
