/*
 * Runs the phone login screen. onCreateView inflates the layout and hand-binds ten required
 * children, throwing on the first one that is missing. onViewCreated attaches the back action, two
 * LoginTextWatcher instances for the phone and code fields, PhoneLoginClickHandler instances for
 * btnSendCode and btnLogin, and the agreement text from LoginViewModel. updateLoginButtonState
 * ties btnLogin to the two fields and is run once at the end of setup to set the initial state. A
 * RepeatOnCreatedContinuation is then launched in the view lifecycle scope, so it stops with the
 * view rather than with the fragment.
 */
package com.ralterix.android.humming.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import i.ActionHandler;

import com.ralterix.android.humming.databinding.FragmentPhoneLoginBinding;
import com.ralterix.android.humming.views.QMUIAspectRatioRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.login.LoginHostProvider;
import login.LoginTextWatcher;
import app.login.PhoneLoginClickHandler;
import app.login.RepeatOnCreatedContinuation;
import app.login.ViewModelInitializer;
import common.AppHelper;

public final class PhoneLoginFragment extends Fragment {

    public FragmentPhoneLoginBinding binding;
    /**
     * Built lazily by ViewModelInitializer with LoginHostProvider(this, 1). NONE mode does no
     * locking, so reads must stay on one thread.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<LoginViewModel> viewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelInitializer(this, new LoginHostProvider(this, 1), 1));

    // Login is enabled only when both phone and verify code are filled in
    public final void updateLoginButtonState() {
        // A null Editable counts as length 0. For example, phone "138" with an empty code gives 3
        // and 0, so the button stays disabled. A single space counts as content.
        CharSequence phone = binding.editPhone.getText();
        int phoneLength = phone != null ? phone.length() : 0;
        CharSequence code = binding.editVerifyCode.getText();
        int codeLength = code != null ? code.length() : 0;
        // Reads binding, so this must only be called after onCreateView has assigned it.
        binding.btnLogin.setEnabled(phoneLength > 0 && codeLength > 0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131427406, viewGroup, false);
        // id of the first required child that is missing
        int missingId = 2131230832;
        // The first view and the last three text views are checked but not kept. The binding holds
        // only the root and the six views this fragment uses.
        if ((QMUIAspectRatioRadiusImageView) ViewBindings.findChildViewById(view, 2131230832) != null) {
            missingId = 2131230859;
            QMUIRoundButton btnLogin = (QMUIRoundButton) ViewBindings.findChildViewById(view, 2131230859);
            if (btnLogin != null) {
                missingId = 2131230863;
                AppCompatTextView btnSendCode = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131230863);
                if (btnSendCode != null) {
                    missingId = 2131230899;
                    AppCompatCheckBox cbAgreement = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                            2131230899);
                    if (cbAgreement != null) {
                        missingId = 2131230985;
                        AppCompatEditText editPhone = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                2131230985);
                        if (editPhone != null) {
                            missingId = 2131230988;
                            AppCompatEditText editVerifyCode = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                    2131230988);
                            if (editVerifyCode != null) {
                                missingId = 2131231105;
                                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        2131231105);
                                if (ivBack != null) {
                                    missingId = 2131231740;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131231740) != null) {
                                        missingId = 2131231741;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131231741) != null) {
                                            missingId = 2131231742;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131231742)
                                                    != null) {
                                                // The cast assumes the inflated root is a
                                                // ConstraintLayout; any other type throws
                                                // ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new FragmentPhoneLoginBinding(root, btnLogin, btnSendCode,
                                                        cbAgreement, editPhone, editVerifyCode, ivBack);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup lands here, and getResourceName turns missingId into its resource name
        // for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The method reference adapts ActionHandler.invoke to View.OnClickListener, and the 7 is
        // passed to ActionHandler unchanged.
        binding.ivBack.setOnClickListener(new ActionHandler(this, 7)::invoke);
        binding.editPhone.addTextChangedListener(new LoginTextWatcher(this, 0));
        binding.editVerifyCode.addTextChangedListener(new LoginTextWatcher(this, 1));
        // The int tells the two PhoneLoginClickHandler instances apart: 0 is bound to btnSendCode
        // and 1 to btnLogin.
        binding.btnSendCode.setOnClickListener(new PhoneLoginClickHandler(this, 0)::invoke);
        binding.btnLogin.setOnClickListener(new PhoneLoginClickHandler(this, 1)::invoke);
        // LinkMovementMethod lets clickable spans in the agreement text receive taps.
        binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
        Context requireContext = requireContext();
        binding.cbAgreement.setText(loginViewModel.buildAgreementText(requireContext));
        // Sets the initial enabled state from the text the fields hold now, because the text
        // watchers only react to later changes.
        updateLoginButtonState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The view lifecycle scope is cancelled when the view is destroyed. Moving to the back
        // stack therefore stops this coroutine, and the next onViewCreated starts a fresh one with
        // the new binding.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RepeatOnCreatedContinuation(this));
    }
}
