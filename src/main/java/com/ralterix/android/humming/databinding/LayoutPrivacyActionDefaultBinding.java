/*
 * Holds the views of the default privacy action layout: an accept area, an icon and a title that
 * uses QMUI's span-touch text view type. The constructor stores references its caller has already
 * found, and getRoot returns the ConstraintLayout root typed as a plain View.
 */
package com.ralterix.android.humming.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The accept area is a LinearLayout, not a Button, so the accept tap is handled by whatever
   * click listener is set on this container.
   */
  @NonNull
  public final LinearLayout buttonAccept;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final QMUISpanTouchFixTextView title;

  public LayoutPrivacyActionDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonAccept, @NonNull AppCompatImageView icon,
      @NonNull QMUISpanTouchFixTextView title) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
