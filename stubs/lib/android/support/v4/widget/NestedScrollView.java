// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Only tested with instanceof: the app's scroll views are AndroidX ones. */
public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
