/*
 * Tests whether the stored touch point falls inside a view, using TouchUtils.hitTest or its strict
 * variant with the strict flag; when delegate is set, both checks are handed to it instead and
 * this instance's point and flag are ignored.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import com.ralterix.android.humming.app.touch.TouchUtils;

public final class TouchHitChecker {
    public TouchHitChecker delegate;
    public PointF point;
    public boolean strict;

    public final boolean isPointInside(View view) {
        TouchHitChecker touchHitChecker = this.delegate;
        if (touchHitChecker != null) {
            return touchHitChecker.isPointInside(view);
        }
        return TouchUtils.hitTest(view, this.point);
    }

    public final boolean isTouchInside(View view) {
        TouchHitChecker touchHitChecker = this.delegate;
        if (touchHitChecker != null) {
            return touchHitChecker.isTouchInside(view);
        }
        return TouchUtils.hitTestStrict(view, this.point, this.strict);
    }
}
