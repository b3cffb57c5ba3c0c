/*
 * Holds the phone login screen's views: phone and code inputs, a send-code text, an agreement
 * checkbox, a login button and a back icon. The constructor only stores views its caller has
 * already found and neither inflates nor checks them. Unlike most sibling bindings the root is
 * private, so callers reach it only through getRoot.
 */
package com.ralterix.android.humming.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for the phone login fragment layout; PhoneLoginFragment finds the views.
 */
public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final AppCompatTextView btnSendCode;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editVerifyCode;

  @NonNull
  public final AppCompatImageView ivBack;

  public FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnLogin,
      @NonNull AppCompatTextView btnSendCode, @NonNull AppCompatCheckBox cbAgreement,
      @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editVerifyCode,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.cbAgreement = cbAgreement;
    this.editPhone = editPhone;
    this.editVerifyCode = editVerifyCode;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
