/*
 * A QMUIConstraintLayout subclass that measures exactly as its parent does and adds no behaviour
 * of its own.
 */
package com.ralterix.android.humming.views;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class QMUIAspectConstraintLayout extends QMUIConstraintLayout {

    @Override
    public final void onMeasure(int i, int i1) {
        super.onMeasure(i, i1);
    }

    protected QMUIAspectConstraintLayout() {
        super(null);
    }

}
