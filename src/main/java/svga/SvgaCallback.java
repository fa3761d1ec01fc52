package svga;

import com.opensource.svgaplayer.SVGACallback;

/** The SVGA playback callback, with the start of playback. */
public interface SvgaCallback extends SVGACallback {

    default void onStart() {
    }

    @Override
    default void onRepeat() {
    }
}
