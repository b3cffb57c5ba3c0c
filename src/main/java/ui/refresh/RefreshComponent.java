/*
 * Declares what a pull-to-refresh header or footer must provide: its View and spinner mode,
 * colors, setup with a kernel and heights, and callbacks while dragging, releasing and finishing.
 */
package ui.refresh;

import com.ralterix.android.humming.ui.layout.RefreshKernel;
import kernel.RefreshController;

import listener.RefreshStateListener;

import style.SpinnerMode;

import android.view.View;

public interface RefreshComponent extends RefreshStateListener {
    void onInitialized(RefreshController refreshKernel, int height, int extendHeight);

    /**
     * A second setup overload takes the layout package's kernel type, so implementers must provide
     * both.
     */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    int onFinish(RefreshLayoutProvider layout, boolean success);

    void onStartAnimator(RefreshLayoutProvider layout, int height, int extendHeight);

    void onReleased(RefreshLayoutProvider layout, int height, int extendHeight);

    SpinnerMode getSpinnerStyle();

    View getView();

    void setPrimaryColors(int... colors);

    boolean isNestedWrapped();

    void moveSpinner(float offset, int height, int extendHeight);

    void onReleasing(boolean isDragging, int offset, int height, int extendHeight, float percent);
}
