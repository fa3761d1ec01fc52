/*
 * Adds a full-screen dimmed layer to the activity's decor view and places the guide layout just
 * under the target, with an optional white frame around the target. The target's position is read
 * once in the constructor, so the target should be laid out before the guide is built, and later
 * moves are not followed. dismiss removes the layer, then calls the listener.
 */
package com.app.views.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import guidelayout.GuideLayout;

/** A dimmed layer over the activity with the guide's layout under its target; a tap closes it. */
@SuppressLint("ViewConstructor")
public class GuideView extends FrameLayout {

    /** What a guide shows beside its highlight: a layout. */
    public interface Component {
        int getLayoutId();
    }

    public interface OnDismissListener {
        void dismiss();
    }

    private final Activity activity;
    private final View target;
    private final HighlightStyle style;
    private final int padding;
    private final OnDismissListener listener;
    private final Paint paint = new Paint();
    /**
     * The target's top-left corner in window coordinates, used both to place the content and to
     * draw the frame in onDraw.
     */
    private final int[] location = new int[2];

    public GuideView(Activity activity, View target, GuideLayout layout, HighlightStyle style, int padding,
                     OnDismissListener listener) {
        super(activity);
        this.activity = activity;
        this.target = target;
        this.style = style;
        this.padding = padding;
        this.listener = listener;
        // FrameLayout skips onDraw by default, and without this the highlight frame would never be
        // drawn.
        setWillNotDraw(false);
        setBackgroundColor(0x99000000);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        View content = LayoutInflater.from(activity).inflate(layout.layoutId, this, false);
        target.getLocationInWindow(location);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = location[0];
        // The content starts below the target's bottom edge plus padding. A target at (40, 300)
        // with height 60 and padding 10 puts the content at left 40, top 370.
        params.topMargin = location[1] + target.getHeight() + padding;
        addView(content, params);
        setOnClickListener(v -> dismiss());
        // The layout must contain a view with pointId, otherwise findViewById returns null here.
        content.findViewById(layout.pointId).setOnClickListener(v -> dismiss());
    }

    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.dismiss();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == HighlightStyle.Rectangle) {
            canvas.drawRect(location[0] - padding, location[1] - padding, location[0] + target.getWidth() + padding,
                    location[1] + target.getHeight() + padding, paint);
        }
    }
}
