/*
 * Shows the common phrases in a vertical list backed by the presenter's phrase list. The adapter
 * holds no data of its own: its count and each row's text are read from getWords when it binds, so
 * after a load the widget only has to notify it. Loading starts in onResume, and the result
 * arrives through onCommonWordsLoaded.
 */
package k.i.w.i.m.commonwords;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import base.BasePresenter2;
import k.i.w.i.R;

/** The list of my common phrases, loaded again each time the screen shows (after one is added). */
public class CommonWordsWidgetRabbit extends BaseWidget implements CommonWordsPresenter.CommonWordsView {

    private CommonWordsPresenter presenter;
    private RecyclerView recyclerView;

    public CommonWordsWidgetRabbit(Context context) {
        super(context);
    }

    public CommonWordsWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonWordsWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter2 getPresenter() {
        // Created on the first call and reused after that; the adapter, onResume and
        // onCommonWordsLoaded all reach this same instance through the field.
        if (presenter == null) {
            presenter = new CommonWordsPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.widget_common_words);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseRecyclerAdapter<BaseViewHolder>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_common_words;
            }

            @Override
            public int getItemCount() {
                return presenter.getWords().size();
            }

            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                holder.setTextIfNotNull(R.id.tv_content, presenter.getWords().get(position).getContent());
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so a phrase added on another screen shows up on return.
        presenter.loadCommonWords();
    }

    @Override
    public void onCommonWordsLoaded() {
        // The whole list is redrawn because each load replaces every row.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
