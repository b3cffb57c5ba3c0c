/*
 * Holds the search screen's input field, clear icon and cancel text. inflate() loads the layout
 * and finds each view by id.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralterix.android.humming.R;

public final class ActivitySearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final TextView tvCancel;

    public ActivitySearchBinding(LinearLayout rootView, EditText etSearch, ImageView ivClear, TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until the view is
     * attached, for example by setContentView.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search, null, false);
        // The cast fails if the layout root stops being a LinearLayout, and findViewById returns
        // null for any id the layout no longer has.
        return new ActivitySearchBinding((LinearLayout) root, root.findViewById(R.id.et_search),
                root.findViewById(R.id.iv_clear), root.findViewById(R.id.tv_cancel));
    }
}
