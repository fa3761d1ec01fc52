/*
 * Shows the topic square as a vertical list. getPresenter creates the presenter lazily, and
 * onCreateContent reads the presenter field, so getPresenter must have run by then. onAfterCreate
 * starts the load, and the presenter answers through showTopics.
 */
package k.i.w.i.m.topicSquare;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;

import adapter.TopicsAdapter;
import base.BasePresenter2;
import k.i.w.i.m.dynamiclist.R;

/** The topic square: every topic by name; a tap publishes on that topic. */
public class TopicSquareListWidget extends BaseWidget {
    public TopicSquareListPresenter presenter;
    public RecyclerView recyclerView;
    public TopicsAdapter adapter;

    public TopicSquareListWidget(Context context) {
        super(context);
    }

    public TopicSquareListWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicSquareListWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new TopicSquareListPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_topic_square_list);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the presenter's own topic list, and a tap on a row goes to openTopic
        // with that row's position.
        adapter = new TopicsAdapter(presenter.getTopics(), presenter::openTopic);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Loading starts only after the adapter exists, because the reply's showTopics uses it.
        presenter.loadTopics();
    }

    public void showTopics(boolean isEmpty) {
        // tv_empty shows only when no topics came back; the list is redrawn in either case.
        setVisibility(R.id.tv_empty, isEmpty);
        adapter.notifyDataSetChanged();
    }
}
