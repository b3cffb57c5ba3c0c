/*
 * Holds the favourites screen's views in final fields so CollectActivity and its listeners reach
 * them without lookups. The constructor only stores the views it is given, so the caller must pass
 * each view in parameter order.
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

/** Binding of the favourites screen (layout 2131427356), built by hand in CollectActivity. */
public final class ActivityCollectBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView backImage;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final SmartRefreshLayout refreshLayout;
  /**
   * CollectClickListener rewrites this label when edit mode toggles.
   */
  @NonNull public final TextView tvEdit;
  /**
   * Shown only while edit mode is on; CollectClickListener switches it between VISIBLE and GONE.
   */
  @NonNull public final TextView tvDelete;

  public ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvEdit, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEdit = tvEdit;
    this.tvDelete = tvDelete;
  }

  /**
   * Returns the root to hand to setContentView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
