/*
 * Inflates a layout whose top element is a LinearLayout and exposes that root as the binding's
 * only view.
 */
package com.ralterix.android.humming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ralterix.android.humming.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
    public LinearLayout rootView;

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
        ActivityFragmentContainerBinding binding = new ActivityFragmentContainerBinding();
        // No parent is given and attachToRoot is false, so the root comes back detached; the cast
        // throws if the layout's top element is not a LinearLayout.
        binding.rootView = (LinearLayout) inflater.inflate(R.layout.activity_fragment_container, null, false);
        return binding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
