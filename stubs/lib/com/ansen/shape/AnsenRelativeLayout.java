// Stand-in for the com.ansen.shape library (not served): a RelativeLayout with a shape background.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AnsenRelativeLayout extends RelativeLayout {
    private final AnsenShapeHelper shape = new AnsenShapeHelper();

    public AnsenRelativeLayout(Context context) {
        super(context);
    }

    public AnsenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSolidColor(int color) {
        shape.solidColor = color;
    }

    public void resetBackground() {
        shape.resetBackground(this);
    }
}
