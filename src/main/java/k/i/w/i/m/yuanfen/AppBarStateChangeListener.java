/*
 * Turns each app bar offset into a state and hands both, with the bar, to onStateChanged, which
 * subclasses implement.
 */
package k.i.w.i.m.yuanfen;

import com.google.android.material.appbar.AppBarLayout;

/** Tells an app bar's offset as expanded, collapsed or in between. */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    /**
     * The offset is 0 when the bar is fully open and negative as it scrolls away. With a range of
     * 300, an offset of -300 gives COLLAPSED and -120 gives IDLE. The call is made on every offset
     * change, even when the state is unchanged.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        onStateChanged(appBarLayout, state, offset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);
}
