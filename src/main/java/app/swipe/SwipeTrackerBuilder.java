/*
 * Collects swipe settings with defaults and passes them to a SwipeTracker on build. view and
 * direction are fixed at construction; the other public fields can be changed before build. The
 * default size of -2 makes the tracker work out its size from the view. build can be called more
 * than once; after the first call, listener keeps the calculator created there, so later trackers
 * share it.
 */
package app.swipe;

import com.qmuiteam.qmui.widget.pullLayout.QMUIAlwaysFollowOffsetCalculator;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.ActionViewOffsetCalculator;

import android.view.View;

public final class SwipeTrackerBuilder {
    public final int direction;
    public final View view;
    public int size = -2;
    public boolean active;
    public float maxOffset = 0.45f;
    public int padding;
    public float threshold = 1.5f;
    public boolean bounded = true;
    public float factor = 0.002f;
    public boolean reversed = false;
    public boolean reset = true;
    public ActionViewOffsetCalculator listener;

    public SwipeTrackerBuilder(View view, int direction) {
        this.view = view;
        this.direction = direction;
    }

    public final SwipeTracker build() {
        // A missing listener is replaced with an always-follow calculator, so build never passes null.
        if (this.listener == null) {
            this.listener = new QMUIAlwaysFollowOffsetCalculator();
        }
        return new SwipeTracker(this.view, this.size, this.active, this.maxOffset, this.padding, this.direction, this.threshold, this.bounded, this.factor, this.reversed, this.reset, this.listener);
    }
}
