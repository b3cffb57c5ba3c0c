/*
 * Binds a LinearLayout item that contains a nested message layout, and exposes the same root a
 * second time as emptyView.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEmptyMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageLayout;

  /** The shown/hidden empty view: the layout's root. */
  @NonNull
  public final LinearLayout emptyView;

  public ItemEmptyMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    // emptyView and rootView are the same object, so a visibility change through either field
    // affects the entire item, message layout included.
    this.emptyView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
