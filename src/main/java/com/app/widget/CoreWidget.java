package com.app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.app.activity.CoreActivity;

import base.BasePresenter2;

/**
 * A screen's content as a view: declared in the activity's layout, started by the activity,
 * which then forwards its lifecycle, keys and results to it.
 */
public class CoreWidget extends FrameLayout {

    protected CoreActivity mActivity;

    public CoreWidget(Context context) {
        super(context);
    }

    public CoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the widget for its activity: presenter, content, then data and actions. */
    public void start(CoreActivity activity) {
        mActivity = activity;
        getPresenter();
        onCreateContent();
        onAfterCreate();
        addViewAction();
    }

    /** The presenter of the widget; null when it has none. */
    public BasePresenter2 getPresenter() {
        return null;
    }

    public CoreActivity getActivity() {
        return mActivity;
    }

    /** Sets up the content (loads the layout). */
    protected void onCreateContent() {
    }

    /** Runs after the content exists: first data. */
    protected void onAfterCreate() {
    }

    /** Binds the click and other listeners. */
    protected void addViewAction() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    protected void onDestroy() {
        BasePresenter2 presenter = getPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /** Called by the activity when it is destroyed. */
    public final void dispatchDestroy() {
        onDestroy();
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** True when the widget used the key. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** The screen is asked to close from outside the widget. */
    public void onCloseRequested() {
    }

    /** Closes the widget's screen. */
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
