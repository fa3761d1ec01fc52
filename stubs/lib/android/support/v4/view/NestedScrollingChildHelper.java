// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
