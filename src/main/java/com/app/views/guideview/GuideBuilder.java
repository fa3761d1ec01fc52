/*
 * Collects the target view, guide layout, padding, highlight style and dismiss listener, then
 * creates a GuideView from them. show builds on first use and otherwise shows the guide already
 * built. addComponent must run before build, because the GuideView constructor reads the target's
 * position and the layout's ids.
 */
package com.app.views.guideview;

import android.app.Activity;
import android.view.View;

import guidelayout.GuideLayout;

/** Builds a guide that points at one view of the activity. */
public class GuideBuilder {
    private final Activity activity;
    private View target;
    private GuideLayout layout;
    private int padding;
    /**
     * With no setter calls, the guide draws a frame and uses padding 0.
     */
    private HighlightStyle style = HighlightStyle.Rectangle;
    private GuideView.OnDismissListener listener;
    private GuideView guide;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder addComponent(View target, GuideLayout layout) {
        this.target = target;
        this.layout = layout;
        return this;
    }

    public GuideBuilder setHighlightPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder setHighlightStyle(HighlightStyle style) {
        this.style = style;
        return this;
    }

    public GuideBuilder setOnDismissListener(GuideView.OnDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideView build() {
        guide = new GuideView(activity, target, layout, style, padding, listener);
        return guide;
    }

    public void show() {
        if (guide == null) {
            build();
        }
        guide.show();
    }
}
