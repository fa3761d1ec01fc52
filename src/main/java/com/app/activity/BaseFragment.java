package com.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import base.BasePresenter2;
import base.ImageLoader;
import mvp.BaseView;

/**
 * A tab or page of a screen. onCreateView runs onBeforeCreate and onCreateContent (which calls
 * setContentView), then onAfterCreate and addViewAction. onFirstLoad runs when it is first shown,
 * onFragmentVisibleChange each time it is shown or hidden (resume/pause, tab hide/show, pager).
 */
public class BaseFragment extends Fragment implements BaseView, OnRefreshLoadMoreListener {

    protected View rootView;
    /** The fragment's pull-to-refresh layout, set by the fragment; requestDataFinish ends its loading. */
    protected SmartRefreshLayout smartRefreshLayout;
    /** True while the page is shown (set before onPageStart). */
    protected boolean isPageStart;
    /** Name of the page for statistics. */
    protected String className;
    private Object params;
    private boolean firstLoad = true;
    private boolean visibleNow;
    private boolean progressShown;
    private LayoutInflater inflater;
    private ViewGroup container;
    /** Loads the fragment's images; a fragment may set its own. */
    protected ImageLoader imagePresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SimpleCoreActivity) {
            onRegisterActivityResult((SimpleCoreActivity) context);
        }
    }

    /** Registers the fragment for the activity's results when it wants them. */
    public void onRegisterActivityResult(SimpleCoreActivity activity) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        getPresenter();
        onBeforeCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onAfterCreate(savedInstanceState);
        addViewAction();
    }

    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    /** Fragments call setContentView here. */
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    protected void onAfterCreate(Bundle savedInstanceState) {
    }

    protected void addViewAction() {
    }

    /** Runs once, the first time the fragment is shown. */
    protected void onFirstLoad() {
    }

    public void onFragmentVisibleChange(boolean isVisible) {
    }

    /** Runs each time the page is shown, after onFragmentVisibleChange. */
    public void onPageStart() {
    }

    /** Runs after requestDataFinish ended a refresh. */
    public void onFinishRefresh() {
    }

    public BasePresenter2 getPresenter() {
        return null;
    }

    public void setContentView(int layoutResId) {
        LayoutInflater li = inflater != null ? inflater : LayoutInflater.from(requireContext());
        rootView = li.inflate(layoutResId, container, false);
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    // ----- visibility

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == visibleNow) {
            return;
        }
        visibleNow = visible;
        isPageStart = visible;
        if (visible && firstLoad) {
            firstLoad = false;
            onFirstLoad();
        }
        onFragmentVisibleChange(visible);
        if (visible) {
            onPageStart();
        }
    }

    @Override
    public void onDestroy() {
        BasePresenter2 presenter = getPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    // ----- params, host

    public void setParams(Object params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParams(Class<T> type) {
        return type.isInstance(params) ? (T) params : null;
    }

    public CoreActivity getCurrentActivity() {
        return getActivity() instanceof CoreActivity ? (CoreActivity) getActivity() : null;
    }

    /** No ads or statistics in this build: the flags are accepted and not kept. */
    public void setShowAd(boolean showAd) {
    }

    public void setNeedStatistical(boolean needStatistical) {
    }

    public String getResString(int resId, Object... args) {
        return args.length == 0 ? getString(resId) : getString(resId, args);
    }

    // ----- views by id

    public void setText(int viewId, CharSequence text) {
        setText(findViewById(viewId), text);
    }

    public void setText(View view, CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setSelected(int viewId, boolean selected) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /** A message for the host screen; fragments that pass one on override this. */
    public void customBus(Object object) {
    }

    public void setVisibility(int viewId, int visibility) {
        setVisibility(findViewById(viewId), visibility);
    }

    public void setVisibility(int viewId, boolean visible) {
        setVisibility(findViewById(viewId), visible);
    }

    public void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setVisibility(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        setViewClickListener(findViewById(viewId), listener);
    }

    public void setViewClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** Shows the image at url in the ImageView viewId, with defaultResId (or -1) meanwhile. */
    public void displayImageWithCacheable(int viewId, String url, int defaultResId) {
        if (imagePresenter == null) {
            imagePresenter = new ImageLoader();
        }
        imagePresenter.loadImage(url, findViewById(viewId), defaultResId);
    }

    /** Redraws the list of adapter, when there is one. */
    public void notifyDataSetChanged(RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // ----- BaseView

    @Override
    public void showToast(String message) {
        if (getContext() != null && message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgress() {
        showProgress(-1, true, false);
    }

    @Override
    public void showProgress(int messageResId, boolean cancelable, boolean dimBehind) {
        if (getCurrentActivity() != null) {
            progressShown = true;
            getCurrentActivity().showProgress(messageResId, cancelable, dimBehind);
        }
    }

    /** Hides the progress this fragment showed (the activity's one spinner may be another page's). */
    public void hideProgress() {
        if (progressShown && getCurrentActivity() != null) {
            progressShown = false;
            getCurrentActivity().hideProgress();
        }
    }

    /** A request ended: hides the progress and ends the refresh or load-more in progress. */
    @Override
    public void requestDataFinish() {
        hideProgress();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            onFinishRefresh();
        }
    }

    /** As requestDataFinish; on the last page, load-more reports that there is no more, on another it loads again. */
    public void requestDataFinish(boolean isLastPage) {
        requestDataFinish();
        if (isLastPage && smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(false);
        }
    }

    // ----- pull to refresh (fragments override to load)

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
