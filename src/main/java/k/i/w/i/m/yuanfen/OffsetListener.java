package k.i.w.i.m.yuanfen;

import com.google.android.material.appbar.AppBarLayout;

/** Tells an app bar's offset with its state: fully expanded, fully collapsed, or in between. */
public abstract class OffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state = offset == 0 ? State.EXPANDED
                : -offset >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        onOffsetChanged(appBarLayout, state, offset);
    }

    public abstract void onOffsetChanged(AppBarLayout appBarLayout, State state, int offset);
}
