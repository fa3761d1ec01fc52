// Stand-in for the SVGAPlayer library (not served): a plain image view that shows itself and reports playback through its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** How often to play; the stand-in plays once whatever it is. */
    public void setLoops(int loops) {
    }

    /** Plays nothing: shows the view and reports the whole run at once. */
    public void startAnimation() {
        setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onStep(0, 1.0);
            callback.onFinished();
        }
    }

    public void stopAnimation(boolean clear) {
        if (callback != null) {
            callback.onPause();
        }
    }

    /** Drops the loaded animation. */
    public void clear() {
        setImageDrawable(null);
    }

    /** How the view ends: on the first frame (Backward) or the last (Forward). */
    public enum FillMode {
        Backward, Forward
    }

    public void setFillMode(FillMode fillMode) {
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
    }
}
