package com.yicheng.kiwi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import k.i.w.i.R;

/** The strip over the message list that tells the message connection's state (1 connecting, 2 failed). */
public class WsTipView extends AppCompatTextView {

    public WsTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the state; code is the connection's detail code, not shown. */
    public void showState(int state, int code) {
        setText(state == 1 ? R.string.ws_connecting : R.string.ws_error);
        setVisibility(VISIBLE);
    }
}
