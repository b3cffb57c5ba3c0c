/*
 * Holds the views of the music list screen so callers reach them without lookups: a list with
 * pull-to-refresh, an empty-state layout, a search icon and a cancel text. Every field is final
 * and set once by the constructor from views the caller has already found, and getRoot hands back
 * the outer LinearLayout.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of the history list (layout 2131427405), built by hand in MusicFragment. */
public final class FragmentMusicBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  /**
   * This is a nested binding rather than a view, so the empty state's own views are reached
   * through its fields.
   */
  @NonNull public final ItemEmptyMusicBinding emptyLayout;
  @NonNull public final RecyclerView rvRecyclerView;
  @NonNull public final LinearLayout listLayout;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final ImageView ivHomeSearch;
  @NonNull public final TextView tvCancel;

  public FragmentMusicBinding(@NonNull LinearLayout rootView, @NonNull ItemEmptyMusicBinding emptyLayout,
      @NonNull RecyclerView rvRecyclerView, @NonNull LinearLayout listLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView ivHomeSearch, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvRecyclerView = rvRecyclerView;
    this.listLayout = listLayout;
    this.refreshLayout = refreshLayout;
    this.ivHomeSearch = ivHomeSearch;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
