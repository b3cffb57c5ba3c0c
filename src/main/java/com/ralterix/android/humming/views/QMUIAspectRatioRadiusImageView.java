/*
 * Draws a rounded image whose height is tied to its width by a ratio read from XML attributes.
 */
package com.ralterix.android.humming.views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.ralterix.android.humming.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class QMUIAspectRatioRadiusImageView extends QMUIRadiusImageView {

    public QMUIAspectRatioRadiusImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Stays 0 when the view is built without attributes, which makes onMeasure fall back to normal
     * measurement.
     */
    public float aspectRatio;

    public QMUIAspectRatioRadiusImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.attrIdsTertiary);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // The ratio is attribute 1 divided by attribute 0, each defaulting to 1; for values 16
            // and 9 it is about 1.778.
            aspectRatio = obtainStyledAttributes.getFloat(1, 1.0f) / obtainStyledAttributes.getFloat(0, 1.0f);
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!(aspectRatio > 0.0f)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The height follows the measured width through the aspect ratio.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // The incoming width mode is replaced with EXACTLY; a 900 px width with a ratio of 1.778
        // gives a height of 506 after the int cast truncates.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) (size / aspectRatio), View.MeasureSpec.EXACTLY));
    }

}
