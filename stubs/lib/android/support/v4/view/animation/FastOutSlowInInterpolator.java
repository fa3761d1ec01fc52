// Stand-in for the support library class that the served SmartRefreshLayout header (a support-library build) uses; it runs on AndroidX.
package android.support.v4.view.animation;

/** AndroidX's interpolator. */
public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
