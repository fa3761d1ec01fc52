// Stand-in for the support library class that the served SmartRefreshLayout kernel (a support-library build) uses; it runs on AndroidX.
package android.support.v4.content;

/** Its static members are AndroidX ContextCompat's. */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
