// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
