/*
 * Holds public mutable fields with defaults for shadow, stroke, fill, padding and elevation, plus
 * a PopupListener target. The nested Builder creates one instance, its setters change that same
 * object, and build returns it.
 */
package app.ui.popup;

import android.graphics.Color;

import listener.PopupListener;

public class ShadowStyle {

    public boolean enabled = true;
    public boolean dimBackground = true;

    public int offsetX = 0;
    /**
     * Parsed again for each new instance. parseColor reads the #AARRGGBB form, so the leading pair
     * sets alpha.
     */
    public int shadowColor = Color.parseColor("#b2000000");
    public int offsetY = 0;
    public float blurRadius = 8;
    public float spread = 0;

    // stroke
    public int strokeColor = Color.WHITE;
    public float strokeWidth = 2;

    public int  paddingLeft = 0;
    public int paddingTop = 0;

    // fill
    public int fillColor = Color.WHITE;

    public int elevation = 0;

    public PopupListener target;

    public static class Builder {
        /**
         * build returns this same object rather than a copy. Calling a setter after build
         * therefore changes a style already handed out, and repeated build calls share one
         * instance.
         */
        public ShadowStyle shadow = null;
        public Builder() {
            shadow = new ShadowStyle();
        }
        public Builder setEnabled(boolean enabled) {
            shadow.enabled = enabled;
            return this;
        }
        public Builder setDimBackground(boolean dimBackground) {
            shadow.dimBackground = dimBackground;
            return this;
        }
        public ShadowStyle build() {
            return shadow;
        }
    }

}
