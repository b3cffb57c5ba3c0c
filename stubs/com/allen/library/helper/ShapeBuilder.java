// Stand-in for the shape-widget library (served only by JitPack): builds a view's background from the colours set.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private Integer solidColor;
    private int gradientStartColor;
    private int gradientEndColor;
    private boolean gradient;
    private Integer strokeColor;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientStartColor(int color) {
        gradientStartColor = color;
        gradient = true;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        gradientEndColor = color;
        gradient = true;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void into(View view) {
        GradientDrawable drawable = gradient
                ? new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{gradientStartColor, gradientEndColor})
                : new GradientDrawable();
        if (solidColor != null && !gradient) {
            drawable.setColor(solidColor);
        }
        if (strokeColor != null) {
            drawable.setStroke((int) (view.getResources().getDisplayMetrics().density * 2), strokeColor);
        }
        // This stub always rounds the corners to 8dp and draws any stroke 2dp wide, while the
        // library uses only the radius and stroke width the caller sets.
        drawable.setCornerRadius(view.getResources().getDisplayMetrics().density * 8);
        view.setBackground(drawable);
    }
}
