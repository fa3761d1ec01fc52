/*
 * Shows the blacklist as a paged, pull-to-refresh list, reusing the seen-who presenter, adapter
 * and layout with a presenter made on "blacklist". Refresh reloads page one and load-more asks for
 * the next page. The presenter reports back through onDataUpdated, which ends the refresh or load,
 * redraws the list and toggles the empty text. The adapter is stopped on pause and released on
 * destroy.
 */
package k.i.w.i.m.blacklist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import base.BasePresenter2;
import k.i.w.i.R;
import seenwholist.SeenWhoAdapter;
import seenwholist.SeenWhoPresenter;
import seenwholist.SeenWhoView;

/** My blacklist, page by page; a row's button takes its user off the blacklist. */
public class BlackListWidgetRabbit extends BaseWidget implements SeenWhoView {

    private SeenWhoPresenter presenter;
    private SeenWhoAdapter adapter;

    public BlackListWidgetRabbit(Context context) {
        super(context);
    }

    public BlackListWidgetRabbit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackListWidgetRabbit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            // The presenter is created on the first call and kept, so every later call returns the
            // same instance.
            presenter = new SeenWhoPresenter(this, "blacklist");
        }
        return presenter;
    }

    @Override
    protected void onCreateContent() {
        loadLayout(R.layout.fragment_seen_who_kiwi);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        // This widget receives both refresh and load-more callbacks, which are handled by
        // onRefresh and onLoadMore below.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes the presenter field as it stands. Only getPresenter assigns that
        // field, so getPresenter must have run before this line or the adapter receives null.
        adapter = new SeenWhoAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAfterCreate() {
        // The first page is requested as soon as creation ends, so the list fills without a pull.
        presenter.loadFirstPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onDataUpdated(boolean empty, int pos) {
        // requestDataFinish is told whether the presenter's list has reached its last page once
        // this request finishes.
        requestDataFinish(presenter.getListPage().isLastPaged());
        adapter.notifyDataSetChanged();
        // The empty flag comes from the presenter; when it is true, the empty-list text is shown.
        setVisibility(R.id.tv_empty, empty);
    }

    @Override
    public void onPause() {
        // Only the adapter is stopped on pause; the presenter and the loaded rows stay as they
        // are.
        adapter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.release();
    }
}
