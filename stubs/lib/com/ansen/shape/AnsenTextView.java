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
}
