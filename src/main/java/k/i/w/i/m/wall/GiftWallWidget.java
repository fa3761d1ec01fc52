/*
 * Shows one user's gift wall as a three-column grid under a header with that user's avatar and
 * name. The user is taken from the widget parameter, or from the presenter when none is given, and
 * is stored in the presenter before the first page is requested. Pull-to-refresh reloads the first
 * page and load-more fetches the next one through the presenter. onGiftListLoaded then closes the
 * refresh and load-more states, redraws the adapter and updates the count text.
 */
package k.i.w.i.m.wall;

import giftwall.GiftWallAdapter;
import giftwall.GiftWallPresenter;
import giftwall.GiftWallView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.GiftListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.views.WGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import k.i.w.i.m.userdetail.R;

import base.BasePresenter2;
import listener.ClickListener;

public class GiftWallWidget extends BaseWidget implements GiftWallView {

    public GiftWallPresenter presenter;
    public View headerView;
    public SwipeRecyclerView recyclerView;
    public GiftWallAdapter adapter;
    /**
     * Not registered on any view in this widget.
     */
    private ClickListener clickListener  = new ClickListener() {
        @Override
        public void onNormalClick(View view) {

        }
    };

    public GiftWallWidget(Context context) {
        super(context);
    }

    public GiftWallWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftWallWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        // The widget itself receives both refresh and load-more callbacks, which go to
        // loadFirstPage and loadNextPage.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public BasePresenter2 getPresenter() {
        if (presenter == null) {
            presenter = new GiftWallPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // A missing parameter falls back to the presenter's current user. The user is then
        // dereferenced without a further check.
        User user = (User) getParam();
        if (null == user) {
            user = presenter.getUser();
        }
        presenter.setUser(user);
        // The fallback avatar is chosen by the user's sex.
        imagePresenter.loadImage(user.getAvatar_url(), (ImageView) headerView.findViewById(R.id.iv_avatar), BaseUtil.getDefaultAvatar(user.getSex()));
        setText(headerView.findViewById(R.id.tv_name), user.getShowName());
        presenter.loadFirstPage();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_gift_wall);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WGridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        // The adapter is built with the presenter, so it reads its items from the presenter's list
        // rather than from data passed here.
        adapter = new GiftWallAdapter(presenter);
        recyclerView.setAdapter(adapter);
        // Inflated with the list as parent but not attached, so it gets the list's layout params.
        // addHeaderView then puts it above the grid items.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_wall_header, recyclerView, false);
        recyclerView.addHeaderView(headerView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.loadNextPage();
    }

    @Override
    public void onGiftSelected(Gift gift) {
    }

    @Override
    public void onGiftListLoaded(GiftListP giftListP) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            // Paging state comes from the presenter's list, not the argument. On the last page
            // finishLoadMoreWithNoMoreData is called instead of finishLoadMore.
            if (presenter.getGiftListP().isLastPaged()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Uses the argument, while the paging state above comes from the presenter's list.
        setText(R.id.tv_count, buildCountText(giftListP));
    }

    /**
     * Returns "已点亮0/0" when the list is null or either count is empty. Otherwise it joins the two
     * strings as given, so a user count of "5" and a total of "30" give "已点亮5/30".
     */
    public final String buildCountText(GiftListP giftListP) {
        if (giftListP == null) {
            return "已点亮0/0";
        }
        if (TextUtils.isEmpty(giftListP.getGift_total_num()) || TextUtils.isEmpty(giftListP.getUser_gift_num())) {
            return "已点亮0/0";
        }
        return "已点亮" + giftListP.getUser_gift_num() + "/" + giftListP.getGift_total_num();
    }
}
