// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Only tested with instanceof: the app's app bars are Material ones. */
public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
