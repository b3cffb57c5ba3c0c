/*
 * Holds the two-button confirm dialog's root, cancel and confirm buttons, content text and title.
 * The constructor stores them in parameter order.
 */
package com.ralterix.android.humming.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Binding for the two-button confirm dialog layout; MessageConfirmDialog finds the views.
 */
public final class DialogMessageConfirmBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnSure have the same type, so passing them to the constructor in the wrong
   * order still compiles but swaps the buttons.
   */
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnSure;

  /**
   * The message body; it is a separate view from title.
   */
  @NonNull
  public final QMUISpanTouchFixTextView content;

  @NonNull
  public final AppCompatTextView title;

  public DialogMessageConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnCancel,
      @NonNull QMUIRoundButton btnSure, @NonNull QMUISpanTouchFixTextView content,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.content = content;
    this.title = title;
  }

  /**
   * Returns the root with its ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
