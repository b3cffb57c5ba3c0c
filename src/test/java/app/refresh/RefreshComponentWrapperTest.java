/*
 * Checks that RefreshComponentWrapper passes spinner and release moves to the header it wraps, in
 * order, and that the wrapper reports itself as nested-wrapped. The Header records each move it
 * receives as a string, and its other callbacks do nothing.
 */
package app.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.ralterix.android.humming.ui.layout.RefreshKernel;
import com.ralterix.android.humming.ui.style.RefreshState;
import com.ralterix.android.humming.ui.style.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

import kernel.RefreshController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import style.SpinnerMode;
import ui.refresh.RefreshHeader;
import ui.refresh.RefreshLayoutProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshComponentWrapperTest {
    /** A header that is not a wrapper; it keeps the moves that reach it. */
    static final class Header extends View implements RefreshHeader {
        /**
         * Only moveSpinner and onReleasing add to this list, in call order.
         */
        final List<String> moves = new ArrayList<>();

        Header() {
            super(RuntimeEnvironment.getApplication());
        }

        public void onStateChanged(RefreshLayoutProvider layout, RefreshState oldState, RefreshState newState) { }
        /**
         * Both onInitialized overloads are implemented, one taking a RefreshController and one
         * taking a RefreshKernel.
         */
        public void onInitialized(RefreshController kernel, int height, int extendHeight) { }
        public void onInitialized(RefreshKernel kernel, int height, int extendHeight) { }
        public int onFinish(RefreshLayoutProvider layout, boolean success) { return 0; }
        public void onStartAnimator(RefreshLayoutProvider layout, int height, int extendHeight) { }
        public void onReleased(RefreshLayoutProvider layout, int height, int extendHeight) { }
        public SpinnerMode getSpinnerStyle() { return SpinnerStyle.DEFAULT; }
        public View getView() { return this; }
        public void setPrimaryColors(int... colors) { }
        public boolean isNestedWrapped() { return true; }
        public void moveSpinner(float offset, int height, int extendHeight) { moves.add("spinner " + offset); }
        public void onReleasing(boolean isDragging, int offset, int height, int extendHeight, float percent) { moves.add("releasing " + offset); }
    }

    @Test
    public void aWrappedHeaderGetsTheMovesAndAnswersForItself() {
        Header header = new Header();
        // The anonymous subclass overrides the RefreshController onInitialized with an empty body.
        RefreshComponentWrapper wrapper = new RefreshComponentWrapper(header) {
            public void onInitialized(RefreshController kernel, int height, int extendHeight) { }
        };
        // The float 0.5f is recorded as "spinner 0.5", and the int offset 20 as "releasing 20".
        wrapper.moveSpinner(0.5f, 100, 50);
        wrapper.onReleasing(true, 20, 100, 50, 0.2f);
        // List equality also checks order, so the spinner move must reach the header first.
        assertEquals(List.of("spinner 0.5", "releasing 20"), header.moves);
        assertTrue(wrapper.isNestedWrapped());
    }
}
