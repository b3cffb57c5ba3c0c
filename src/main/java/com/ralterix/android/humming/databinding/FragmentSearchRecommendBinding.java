/*
 * Holds the search recommendation page's views: a FlexboxLayout that wraps its children onto new
 * rows and a content LinearLayout, both inside a LinearLayout root that getRoot returns. None of
 * the fields carries a null annotation.
 */
package com.ralterix.android.humming.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentSearchRecommendBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FlexboxLayout flexboxLayout;
    public final LinearLayout contentLayout;

    public FragmentSearchRecommendBinding(LinearLayout rootView, FlexboxLayout flexboxLayout, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.flexboxLayout = flexboxLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
