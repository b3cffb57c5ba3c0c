/*
 * Inflates FragmentMineBinding and returns only its root view; no reference to the binding is
 * kept, and loadData does nothing.
 */
package com.ralterix.android.humming.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralterix.android.humming.databinding.FragmentMineBinding;
import com.ralterix.android.humming.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MyFragment extends BaseFragment {
    @Override
    public final void loadData() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = FragmentMineBinding.inflate(inflater, container).rootView;
        return root;
    }
}
