package svgaplay;

import com.opensource.svgaplayer.SVGACallback;

/** What an SVGA callback does by default on a step, repeat or pause: nothing. */
public final class SvgaPlayCallbackDefaults {
    private SvgaPlayCallbackDefaults() {
    }

    public static void onStep(SVGACallback callback, int frame, double percentage) {
    }

    public static void onRepeat(SVGACallback callback) {
    }

    public static void onPause(SVGACallback callback) {
    }
}
