package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class DialogVipRightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only rootView is stored. close, description, iconList, topIcon and topTitle are taken as
   * arguments but not kept.
   */
  public DialogVipRightsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull ShapeTextView description, @NonNull LinearLayout iconList,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
