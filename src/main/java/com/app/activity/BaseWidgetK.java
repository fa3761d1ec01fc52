/*
 * Ties a BaseWidget to a presenter type P: each subclass must return its own presenter from
 * getPresenter, and callers get it typed as P without a cast.
 */
package com.app.activity;

import android.content.Context;
import android.util.AttributeSet;

import base.BasePresenter2;

/** A BaseWidget whose getPresenter returns its own presenter type P. */
public abstract class BaseWidgetK<P extends BasePresenter2> extends BaseWidget {

    public BaseWidgetK(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWidgetK(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public abstract P getPresenter();
}
