/*
 * Pairs a FrameLayout root with one TextView for the tip text, and returns the frame as the
 * binding's view.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRewardVideoTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tipText;

  /**
   * No inflate method exists here, so callers must locate both views themselves before
   * constructing the binding.
   */
  public DialogRewardVideoTipBinding(@NonNull FrameLayout rootView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
