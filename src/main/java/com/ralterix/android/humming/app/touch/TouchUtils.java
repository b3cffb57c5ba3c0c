/*
 * Forwards two scroll-boundary checks unchanged to SmartRefreshLayout's SmartUtil behind static
 * methods.
 */
package com.ralterix.android.humming.app.touch;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Scroll-boundary checks of SmartRefreshLayout's SmartUtil.
 */
public final class TouchUtils {
    /**
     * The private constructor stops instances; only the static methods are used.
     */
    private TouchUtils() {
    }

    public static boolean hitTest(View view, PointF point) {
        return SmartUtil.canRefresh(view, point);
    }

    /**
     * The strict flag goes to SmartUtil.canLoadMore unchanged.
     */
    public static boolean hitTestStrict(View view, PointF point, boolean strict) {
        return SmartUtil.canLoadMore(view, point, strict);
    }
}
