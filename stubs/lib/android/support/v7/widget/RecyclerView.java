// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Only tested with instanceof: the app's lists are AndroidX RecyclerViews. */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
