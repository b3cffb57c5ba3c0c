/*
 * Holds the home list's root, recycler view and refresh layout in final fields set once by the
 * constructor.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of the home song list (R.layout.fragment_home_page), built by hand in HomePageFragment. */
public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull public final ShapeLinearLayout rootView;
  @NonNull public final RecyclerView recyclerView;
  /**
   * The refresh layout is stored beside recyclerView, so the fragment can start and finish
   * refreshes for that list.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  public FragmentHomePageBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the ShapeLinearLayout root, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
