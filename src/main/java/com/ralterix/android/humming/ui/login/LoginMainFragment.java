/*
 * Builds the first login screen. onCreateView inflates the layout and binds it by hand, checking
 * six required children and throwing if any is absent. onViewCreated wires ivBack, btnWechatLogin
 * and btnPhoneLogin to LoginClickHandler instances and fills the agreement checkbox with linked
 * text from LoginViewModel. binding is set in onCreateView, which the framework runs before
 * onViewCreated, so onViewCreated depends on that order.
 */
package com.ralterix.android.humming.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.humming.databinding.FragmentLoginMainBinding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import common.AppHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.login.LoginClickHandler;
import app.login.LoginHostProvider;
import app.login.ViewModelInitializer;

public final class LoginMainFragment extends Fragment {

    public FragmentLoginMainBinding binding;
    /**
     * Resolved lazily through ViewModelInitializer with LoginHostProvider(this, 0). The first read
     * in this class happens in onViewCreated.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<LoginViewModel> viewModel
            = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 0), 0));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131427403, viewGroup, false);
        // id of the first required child that is missing
        int missingId = 2131230815;
        // The first two children are only checked for presence and are not kept in the binding.
        if ((QMUIRadiusImageView) ViewBindings.findChildViewById(view, 2131230815) != null) {
            missingId = 2131230816;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131230816) != null) {
                missingId = 2131230861;
                ShapeTextView btnPhoneLogin = (ShapeTextView) ViewBindings.findChildViewById(view, 2131230861);
                if (btnPhoneLogin != null) {
                    missingId = 2131230867;
                    ShapeTextView btnWechatLogin = (ShapeTextView) ViewBindings.findChildViewById(view, 2131230867);
                    if (btnWechatLogin != null) {
                        missingId = 2131230899;
                        AppCompatCheckBox cbAgreement = (AppCompatCheckBox) ViewBindings.findChildViewById(view,
                                2131230899);
                        if (cbAgreement != null) {
                            missingId = 2131231105;
                            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    2131231105);
                            if (ivBack != null) {
                                // The cast assumes the inflated root is a ConstraintLayout; any
                                // other root type throws ClassCastException here.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new FragmentLoginMainBinding(root, btnPhoneLogin, btnWechatLogin,
                                        cbAgreement, ivBack);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The int tells the three LoginClickHandler instances apart: 0 is bound to ivBack, 1 to
        // btnWechatLogin and 2 to btnPhoneLogin.
        AppHelper.setClick(binding.ivBack, new LoginClickHandler(this, 0));
        AppHelper.setClick(binding.btnWechatLogin, new LoginClickHandler(this, 1));
        AppHelper.setClick(binding.btnPhoneLogin, new LoginClickHandler(this, 2));
        // LinkMovementMethod lets clickable spans in the agreement text receive taps.
        binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        LoginViewModel loginViewModel = (LoginViewModel) viewModel.getValue();
        Context requireContext = requireContext();
        // requireContext throws if the fragment is detached; during onViewCreated it is attached.
        // The context supplies the link color.
        binding.cbAgreement.setText(loginViewModel.buildAgreementText(requireContext));
    }
}
