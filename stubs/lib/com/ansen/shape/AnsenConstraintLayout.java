// Stand-in for the com.ansen.shape library (not served): a ConstraintLayout with a shape background.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Shape settings take effect only on resetBackground; attrs go to ConstraintLayout alone.
 */
public class AnsenConstraintLayout extends ConstraintLayout {
    private final AnsenShapeHelper shape = new AnsenShapeHelper();

    public AnsenConstraintLayout(Context context) {
        super(context);
    }

    public AnsenConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSolidColor(int color) {
        shape.solidColor = color;
    }

    public void setStrokeColor(int color) {
        shape.strokeColor = color;
    }

    public void setStrokeWidth(float width) {
        shape.strokeWidth = width;
    }

    public void resetBackground() {
        shape.resetBackground(this);
    }
}
