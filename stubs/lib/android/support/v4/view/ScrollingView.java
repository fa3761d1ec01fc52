// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.v4.view;

/** Only tested with instanceof: AndroidX views do not implement it. */
public interface ScrollingView {
}
