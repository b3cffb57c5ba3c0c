// Stand-in for the support library piece that SmartRefreshLayout's published (pre-AndroidX) build calls; it hands on to AndroidX.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
