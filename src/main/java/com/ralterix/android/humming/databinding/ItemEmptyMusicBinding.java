package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root LinearLayout and a nested message layout. getRoot returns the root, not
 * messageLayout.
 */
public final class ItemEmptyMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageLayout;

  public ItemEmptyMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
