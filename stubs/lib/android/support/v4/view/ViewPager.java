// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/** Only tested with instanceof: the app's pagers are AndroidX ones. */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
