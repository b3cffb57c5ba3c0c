package com.ralterix.android.humming.ui.main;

import D4.L_2;

import app.login.LoginHostProvider;
import app.login.ViewModelInitializer;

import app.home.main.HomeRecognitionObserver;
import app.home.main.UnlockAdCoroutine;
import app.home.main.HomeClickHandler;
import app.home.main.ServiceResolver;
import app.home.main.HomeSongTypeAction;
import app.home.main.UserAssetCoroutine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.e_2;
import com.ralterix.android.humming.databinding.ActivitySongGuideBinding;
import com.ralterix.android.humming.ui.BaseFragment;
import com.ralterix.android.humming.ui.song.EmptyResultDialog;
import com.ralterix.android.humming.viewmodel.UserInfoViewModel;

import app.core.j_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import ad.AdHelper;

import click.DebounceClickListener;

import config.AppConfig;

import configstore.AppConfigImpl;

import shared.SharedViewModels;

/**
 * Home tab. The two shared LiveData observers are registered in onViewCreated and removed in
 * onDestroyView, so those two methods must stay paired.
 */
public final class HomeNewFragment extends BaseFragment {
    public ActivitySongGuideBinding mDataBinding;
    public String title;
    /**
     * Created with LazyThreadSafetyMode.NONE, so it must first be read on one thread only,
     * normally the main thread.
     */
    public final Lazy userInfoViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 2), 2));
    public final Lazy loginState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 0));
    public final Lazy songViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 1));
    public final Lazy vipViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 2));
    /**
     * Kept as fields so onDestroyView can remove these same instances. A newly created observer
     * would not match and would stay registered.
     */
    public final HomeRecognitionObserver userInfoObserver = new HomeRecognitionObserver(this, 0);
    public final HomeRecognitionObserver vipObserver = new HomeRecognitionObserver(this, 1);

    @Override
    public final void initData() {
    }

    public static final int DEFAULT_FLAG = 0;

    public final UserInfoViewModel getUserInfoViewModel() {
        return (UserInfoViewModel) this.userInfoViewModel.getValue();
    }

    /**
     * For code "004" only the ad path runs, and it returns early. Any other code runs the
     * UserAssetCoroutine path instead; the two never both run.
     */
    public static final void handleListenClick(HomeNewFragment fragment) {
        if (Intrinsics.areEqual(((AppConfigImpl) ((AppConfig) fragment.loginState.getValue())).getCode(), "004")) {
            j_2 adState = AdHelper.state;
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            AdHelper.showAd(10, requireActivity, new HomeSongTypeAction(fragment, 4), null);
            return;
        }
        e_2.s(k0.c.b(L_2.b), null, 0, new UserAssetCoroutine(fragment, null), 3);
    }

    /**
     * Uses the user-info ViewModel's scope, so the work is tied to that ViewModel's lifetime, not
     * to this view.
     */
    public static final void refreshUserInfo(HomeNewFragment fragment) {
        e_2.s(ViewModelKt.getViewModelScope(fragment.getUserInfoViewModel()), null, 0, new UnlockAdCoroutine(fragment, null), 3);
    }

    /**
     * Needs an attached activity: requireActivity throws IllegalStateException once the fragment
     * is detached.
     */
    public final void showEmptyResultDialog(String title, String tip) {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        new EmptyResultDialog(requireActivity, new HomeSongTypeAction(this, 2)).setDialogTitle(title).setContent(tip).show();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActivitySongGuideBinding binding = ActivitySongGuideBinding.inflate(inflater, container);
        // Every later use of mDataBinding checks for null, so nothing may read it before this
        // assignment.
        this.mDataBinding = binding;
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // These observers use the activity as their lifecycle owner, so they are not removed
        // automatically when only the view is destroyed.
        SharedViewModels.get().userInfoData.removeObserver(this.userInfoObserver);
        SharedViewModels.get().vipData.removeObserver(this.vipObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The extra entries are only shown for code "004"
        if (Intrinsics.areEqual(((AppConfigImpl) ((AppConfig) this.loginState.getValue())).getCode(), "004")) {
            ActivitySongGuideBinding binding = this.mDataBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            binding.optionalEntry.setVisibility(View.VISIBLE);
            binding.optionalHint.setVisibility(View.VISIBLE);
        }


        ActivitySongGuideBinding listenBinding = this.mDataBinding;
        if (listenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View btnListen = listenBinding.btnListen;
        Intrinsics.checkNotNullExpressionValue(btnListen, "btnListen");
        HomeClickHandler homeClickHandler = new HomeClickHandler(this, 0);
        btnListen.setOnClickListener(new DebounceClickListener(500L, homeClickHandler));
        ActivitySongGuideBinding songBinding = this.mDataBinding;
        if (songBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        View btnSong = songBinding.btnSong;
        Intrinsics.checkNotNullExpressionValue(btnSong, "btnSong");
        HomeClickHandler homeClickHandler2 = new HomeClickHandler(this, 1);
        btnSong.setOnClickListener(new DebounceClickListener(500L, homeClickHandler2));


        // Take over the shared data and clear stale values before observing
        ViewModelStoreOwner previousOwner = SharedViewModels.owner;
        // owner is assigned before the first SharedViewModels.get() call below; keep that order.
        SharedViewModels.owner = this;
        // Clearing to null before observing means each observer is first given null rather than a
        // stale value, so both observers must accept null.
        SharedViewModels.get().userInfoData.setValue(null);
        SharedViewModels.get().vipData.setValue(null);
        SharedViewModels.get().userInfoData.observe(requireActivity(), this.userInfoObserver);
        SharedViewModels.get().vipData.observe(requireActivity(), this.vipObserver);
    }
}
