/*
 * Holds the login main screen's two login buttons, agreement checkbox and back icon, plus a
 * private root. The constructor stores them in parameter order.
 */
package com.ralterix.android.humming.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Binding for the login main fragment layout; LoginMainFragment finds the views.
 */
public final class FragmentLoginMainBinding implements ViewBinding {
  /**
   * The root is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnPhoneLogin;

  /**
   * btnPhoneLogin and btnWechatLogin have the same type, so a swapped argument order still
   * compiles but wires the wrong button.
   */
  @NonNull
  public final ShapeTextView btnWechatLogin;

  /**
   * The agreement checkbox holds its own checked state, which code can read before acting on a
   * login button.
   */
  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatImageView ivBack;

  public FragmentLoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView btnPhoneLogin,
      @NonNull ShapeTextView btnWechatLogin, @NonNull AppCompatCheckBox cbAgreement,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.cbAgreement = cbAgreement;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
