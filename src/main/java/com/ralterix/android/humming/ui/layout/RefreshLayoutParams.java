package com.ralterix.android.humming.ui.layout;

import android.view.ViewGroup;

import com.ralterix.android.humming.ui.style.SpinnerStyle;

/**
 * Layout params of a refresh layout's child: its spinner style and weight.
 */
public class RefreshLayoutParams extends ViewGroup.MarginLayoutParams {
    public int priority;
    public SpinnerStyle spinnerStyle;

    public RefreshLayoutParams(int width, int height) {
        super(width, height);
    }
}
