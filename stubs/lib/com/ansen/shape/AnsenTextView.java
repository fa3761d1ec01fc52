// Stand-in for the com.ansen.shape library (not served): a TextView with a shape background.
package com.ansen.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AnsenTextView extends AppCompatTextView {
    private final AnsenShapeHelper shape = new AnsenShapeHelper();

    public AnsenTextView(Context context) {
        super(context);
    }

    public AnsenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(int color) {
        shape.startColor = color;
    }

    public void setEndColor(int color) {
        shape.endColor = color;
    }

    public void setStrokeColor(int color) {
        shape.strokeColor = color;
    }

    public void setStrokeWidth(float width) {
        shape.strokeWidth = width;
    }

    /** Sets the selected state; updateBackground: redraws the shape background. */
    public void setSelected(boolean selected, boolean updateBackground) {
        setSelected(selected);
        if (updateBackground) {
            resetBackground();
        }
    }

    public void resetBackground() {
        shape.resetBackground(this);
    }

    /** Blue for a man, pink for a woman: the background when solid, else the text. */
    public void setGenderStyle(boolean man, boolean solid) {
        int color = man ? 0xFF5F9DF7 : 0xFFFF6B9A;
        if (solid) {
            shape.solidColor = color;
            resetBackground();
        } else {
            setTextColor(color);
        }
    }
}
