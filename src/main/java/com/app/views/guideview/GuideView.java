package com.app.views.guideview;

/** A guide shown over the screen. */
public class GuideView {

    /** The guide was closed. */
    public interface OnDismissListener {
        void dismiss();
    }

    /** What a guide shows beside its highlight: a layout. */
    public interface Component {
        int getLayoutId();
    }
}
