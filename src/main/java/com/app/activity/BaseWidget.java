/*
 * Gives a custom view the helpers of a screen. It inflates its own layout, finds child views by id
 * and sets their text, color, visibility, images and clicks. It passes toasts, progress and the
 * opened-with param on to its host activity, mActivity, when it has one. A data load ends in
 * requestDataFinish, which hides the progress and stops the spinners of smartRefreshLayout, and
 * the pull-to-refresh hooks stand in until a subclass loads for real.
 */
package com.app.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.app.widget.CoreWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import base.ImageLoader;
import mvp.BaseView;

/**
 * A screen's widget: loads its layout into itself and offers view helpers by id, toasts and
 * progress through its activity, and pull-to-refresh hooks for its smartRefreshLayout.
 */
public class BaseWidget extends CoreWidget implements BaseView, OnRefreshLoadMoreListener {

    /** The widget's pull-to-refresh layout, set by the widget; requestDataFinish ends its loading. */
    protected SmartRefreshLayout smartRefreshLayout;
    /** Loads the widget's images. */
    protected ImageLoader imagePresenter = new ImageLoader();

    public BaseWidget(Context context) {
        super(context);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inflates the layout into this widget. */
    public void loadLayout(int layoutResId) {
        // attachToRoot is true, so the layout's views become children of this widget and
        // findViewById finds them; calling this twice adds a second copy.
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
    }

    public Object getParam() {
        // Null while the widget has no host activity; otherwise whatever the activity was opened
        // with.
        return mActivity == null ? null : mActivity.getParam();
    }

    public String getParamStr() {
        return mActivity == null ? null : mActivity.getParamStr();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    // ----- views by id

    public void setText(int viewId, CharSequence text) {
        setText(findViewById(viewId), text);
    }

    public void setText(View view, CharSequence text) {
        // A missing view, or one that is not a TextView, is skipped without error, so the id
        // helpers can be called before the layout is loaded.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setTextColor(int viewId, int color) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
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
        // false maps to GONE, which also frees the view's space; use the int overload for
        // INVISIBLE.
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public void setViewOnClick(int viewId, View.OnClickListener listener) {
        setViewOnClick(findViewById(viewId), listener);
    }

    public void setViewOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setImageResource(int viewId, int resId) {
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }

    public void setSelected(int viewId, boolean selected) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /** Shows the image at url in the ImageView viewId, with defaultResId (or -1) meanwhile. */
    public void displayImageWithCacheable(int viewId, String url, int defaultResId) {
        // The view is looked up by id at each call and handed on as found, which may be null.
        imagePresenter.loadImage(url, findViewById(viewId), defaultResId);
    }

    // ----- BaseView

    @Override
    public void showToast(String message) {
        // With a host, the activity shows the toast and decides about empty text; without one,
        // null or empty messages are dropped.
        if (mActivity != null) {
            mActivity.showToast(message);
        } else if (message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int messageResId) {
        showToast(getString(messageResId));
    }

    @Override
    public void showProgress() {
        // -1 means no message; the default is cancelable, with no dim.
        showProgress(-1, true, false);
    }

    public void showProgress(int messageResId, boolean cancelable) {
        showProgress(messageResId, cancelable, false);
    }

    @Override
    public void showProgress(int messageResId, boolean cancelable, boolean dimBehind) {
        if (mActivity != null) {
            mActivity.showProgress(messageResId, cancelable, dimBehind);
        }
    }

    public void hideProgress() {
        if (mActivity != null) {
            mActivity.hideProgress();
        }
    }

    /** A request ended: hides the progress and ends the refresh or load-more in progress. */
    @Override
    public void requestDataFinish() {
        hideProgress();
        // Both refresh and load-more are finished because the caller does not say which one
        // started the request.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /** As requestDataFinish; on the last page, load-more reports that there is no more, on another it loads again. */
    public void requestDataFinish(boolean isLastPage) {
        requestDataFinish();
        // Example: page 3 of 3 ends with isLastPage true, and the footer shows no more data. A
        // pull-to-refresh that then loads page 1 passes false, and setNoMoreData(false) lets
        // load-more run again.
        if (isLastPage && smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(false);
        }
    }

    // ----- pull to refresh (widgets override to load)

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Finishing at once keeps the header from spinning forever in widgets that do not override
        // this.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
