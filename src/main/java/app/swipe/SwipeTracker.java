/*
 * Places the view at an offset equal to padding on construction. scrollBy adds a distance to that
 * padding, and applyOffset turns the result into a horizontal or vertical offset whose sign
 * depends on direction. progressAt maps a distance to a value clamped between 0 and maxOffset,
 * using getSize and factor. The settings themselves never change after construction.
 */
package app.swipe;

import com.qmuiteam.qmui.widget.pullLayout.QMUIAlwaysFollowOffsetCalculator;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.ActionViewOffsetCalculator;
import com.qmuiteam.qmui.util.QMUIViewOffsetHelper;

import android.view.View;

/**
 * Holds the swipe settings for one view and shifts it along one axis through QMUIViewOffsetHelper.
 */
public final class SwipeTracker {
    public final boolean bounded;
    public final int direction;
    public final float factor;
    public final QMUIViewOffsetHelper helper;
    public final ActionViewOffsetCalculator listener;
    public final float maxOffset;
    public final int padding;
    public final int size;
    public final float threshold;
    public final View view;

    public SwipeTracker(View view, int size, boolean active, float maxOffset, int padding, int direction, float threshold,
            boolean bounded, float factor, boolean reversed, boolean reset, ActionViewOffsetCalculator listener) {
        this.view = view;
        this.size = size;
        this.active = active;
        this.maxOffset = maxOffset;
        this.padding = padding;
        this.direction = direction;
        this.threshold = threshold;
        this.bounded = bounded;
        this.factor = factor;
        this.listener = listener;
        this.helper = new QMUIViewOffsetHelper(view);
        // Runs after helper is assigned, because applyOffset uses it.
        applyOffset(padding);
    }

    // A size of -2 means the view's extent along the swipe axis, minus the padding on both sides
    public final int getSize() {
        int size = this.size;
        if (size != -2) {
            return size;
        } else {
            int direction = this.direction;
            // Directions 2 and 8 measure height; any other value measures width. Example:
            // direction 1, width 300 and padding 20 give 300 - 40 = 260.
            if (direction != 2) {
                if (direction != 8) {
                    size = this.view.getWidth();
                } else {
                    size = this.view.getHeight();
                }
            } else {
                size = this.view.getHeight();
            }
            return size - this.padding * 2;
        }
    }

    public final boolean active;


    public final float progressAt(int i) {
        // The result is maxOffset until i reaches getSize, then falls by factor per pixel, never
        // below 0. With maxOffset 0.45, factor 0.002 and size 260: i = 200 gives 0.45, i = 300
        // gives 0.45 - 40 * 0.002 = 0.37, and i = 560 gives -0.15, clamped to 0.
        return Math.min(this.maxOffset, Math.max(this.maxOffset - (((float) (i - getSize())) * this.factor), (float) 0));
    }

    public final void scrollBy(int i) {
        // Throws NullPointerException if listener is null; the listener is not consulted
        // otherwise.
        this.listener.getClass();
        // Offsets are measured from padding, so scrollBy(0) returns the view to its starting
        // offset.
        applyOffset(this.padding + i);
    }

    public final void applyOffset(int i) {
        QMUIViewOffsetHelper viewOffsetHelper = this.helper;
        int direction = this.direction;
        // Directions 1 and 2 use the offset as given; 4 and any other value negate it. Example:
        // padding 20 and scrollBy(30) with direction 4 set a left/right offset of -50.
        if (direction == 1) {
            viewOffsetHelper.setLeftAndRightOffset(i);
        } else if (direction == 2) {
            viewOffsetHelper.setTopAndBottomOffset(i);
        } else if (direction == 4) {
            viewOffsetHelper.setLeftAndRightOffset(-i);
        } else {
            viewOffsetHelper.setTopAndBottomOffset(-i);
        }
    }
}
