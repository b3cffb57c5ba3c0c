/*
 * Builds the search screen's recommendation panel from a layout holding a flexbox and a content
 * column. onCreateView wraps the two children in a binding, and onViewCreated relies on that
 * binding existing. onViewCreated empties the flexbox and then starts LoadRecommendCoroutine,
 * which receives the fragment itself.
 */
package com.ralterix.android.humming.ui.search;

import search.LoadRecommendCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ralterix.android.humming.databinding.FragmentSearchRecommendBinding;
import com.ralterix.android.humming.ui.BaseFragment;

public final class SearchRecommendFragment extends BaseFragment {
    /**
     * Set only by onCreateView; onViewCreated throws an uninitialized-property exception if it is
     * still null.
     */
    public FragmentSearchRecommendBinding binding;

    /**
     * Does nothing here, because the recommendation load is started from onViewCreated instead.
     */
    @Override
    public final void loadData() {
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own inflater is used, not the one passed in
        View view = getLayoutInflater().inflate(2131427407, null, false);
        // id always holds the id currently being looked up, so the exception at the end names the
        // first child that was not found.
        int id = 2131231010;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
        if (flexboxLayout != null) {
            id = 2131231768;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                // The inflated root must be a LinearLayout; any other root type fails here with a
                // ClassCastException.
                LinearLayout root = (LinearLayout) view;
                this.binding = new FragmentSearchRecommendBinding(root, flexboxLayout, contentLayout);
                return root;
            }
        }
        // Reached only when a lookup returned null. For example, if the flexbox is found but the
        // content layout is not, id was already changed to the second value and that resource name
        // is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentSearchRecommendBinding fragmentSearchRecommendBinding = this.binding;
        if (fragmentSearchRecommendBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // removeAllViewsInLayout clears the flexbox without requesting a layout pass, so each new
        // view starts empty before the coroutine is launched.
        fragmentSearchRecommendBinding.flexboxLayout.removeAllViewsInLayout();
        // Runs in the view's lifecycle scope, so it stops with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRecommendCoroutine(this, null));
        FragmentSearchRecommendBinding fragmentSearchRecommendBinding2 = this.binding;
        if (fragmentSearchRecommendBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
    }
}
