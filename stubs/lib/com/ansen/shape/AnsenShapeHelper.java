// Stand-in for the com.ansen.shape library (not served): draws solid/stroke backgrounds on its views.
package com.ansen.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Shared background state of the Ansen shape views. */
class AnsenShapeHelper {
    int solidColor;
    int startColor;
    int endColor;
    int strokeColor;
    float strokeWidth;

    void resetBackground(View view) {
        GradientDrawable drawable = new GradientDrawable();
        if (startColor != 0 || endColor != 0) {
            drawable.setColors(new int[]{startColor, endColor});
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            drawable.setStroke((int) strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
