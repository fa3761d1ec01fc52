// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Only tested with instanceof: the app's coordinator layouts are AndroidX ones. */
public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
