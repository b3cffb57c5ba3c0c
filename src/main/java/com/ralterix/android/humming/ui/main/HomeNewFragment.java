/*
 * Shows a screen with listen and song buttons and, while its view exists, takes over the shared
 * RecognizeViewModel owner so two observers receive recognition status and results. onCreateView
 * inflates the binding. onViewCreated wires debounced clicks, saves the previous owner, clears
 * stale values and starts observing. onDestroyView removes both observers and hands ownership back
 * only if this fragment still holds it. The listen click branches on the app channel code: for
 * "004" an ad is shown with a follow-up action, otherwise a user-asset coroutine runs on the IO
 * dispatcher.
 */
package com.ralterix.android.humming.ui.main;

import app.login.LoginHostProvider;
import app.login.ViewModelInitializer;

import app.home.main.HomeRecognitionObserver;
import app.home.main.UnlockAdCoroutineKt;
import app.home.main.HomeClickHandler;
import app.home.main.ServiceResolver;
import app.home.main.HomeSongTypeAction;
import app.home.main.UserAssetCoroutineKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralterix.android.humming.databinding.ActivitySongGuideBinding;
import com.ralterix.android.humming.ui.BaseFragment;
import com.ralterix.android.humming.ui.song.EmptyResultDialog;
import com.ralterix.android.humming.viewmodel.RecognizeViewModel;
import com.ralterix.android.humming.viewmodel.UserInfoViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import ad.AdHelper;

import listener.DebounceClickListener;

import channel.AppChannel;

public final class HomeNewFragment extends BaseFragment {
    public ActivitySongGuideBinding mDataBinding;
    public String title;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first getValue must not race across
     * threads; the view model is built on that first access.
     */
    public final Lazy userInfoViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 2), 2));
    /**
     * Each of these three services is resolved once, under a lock, on first use through
     * ServiceResolver with selector 0, 1 or 2.
     */
    public final Lazy appChannel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 0));
    public final Lazy userDataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 1));
    public final Lazy appDataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 2));
    /**
     * Kept as fields because removeObserver in onDestroyView needs the same instances that were
     * passed to observe.
     */
    public final HomeRecognitionObserver statusObserver = new HomeRecognitionObserver(this, 0);
    public final HomeRecognitionObserver resultObserver = new HomeRecognitionObserver(this, 1);
    /**
     * The owner that was in place before onViewCreated took over, restored in onDestroyView.
     */
    private ViewModelStoreOwner previousOwner;

    @Override
    public final void loadData() {
    }

    public final UserInfoViewModel getUserInfoViewModel() {
        return (UserInfoViewModel) this.userInfoViewModel.getValue();
    }

    /**
     * Only a code equal to "004" goes to the ad path, which returns early; any other code runs the
     * user-asset coroutine instead.
     */
    public static final void handleListenClick(HomeNewFragment fragment) {
        if (Intrinsics.areEqual(((AppChannel) fragment.appChannel.getValue()).getCode(), "004")) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            AdHelper.showAd(10, requireActivity, new HomeSongTypeAction(fragment, 4), null);
            return;
        }
        // Runs on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled when the
        // fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, c) -> UserAssetCoroutineKt.userAssetCoroutine(fragment, (Continuation) c));
    }

    public static final void refreshUserInfo(HomeNewFragment fragment) {
        // Launched in the UserInfoViewModel's scope rather than the fragment's, so it is cancelled
        // only when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getUserInfoViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UnlockAdCoroutineKt.unlockAd(fragment, (Continuation) c));
    }

    public final void showEmptyResultDialog(String title, String tip) {
        // requireActivity throws if the fragment is not attached, so this must only be called
        // while it is.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        new EmptyResultDialog(requireActivity, new HomeSongTypeAction(this, 2)).setTitleText(title).setContent(tip).show();
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        ActivitySongGuideBinding binding = ActivitySongGuideBinding.inflate(inflater, container, false);
        this.mDataBinding = binding;
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecognizeViewModel.get().statusData.removeObserver(this.statusObserver);
        RecognizeViewModel.get().resultData.removeObserver(this.resultObserver);
        // Ownership is restored only if no other fragment has taken it since, so a newer owner is
        // not overwritten.
        if (RecognizeViewModel.owner == this) {
            RecognizeViewModel.owner = this.previousOwner;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The extra entries are only shown for code "004"
        if (Intrinsics.areEqual(((AppChannel) this.appChannel.getValue()).getCode(), "004")) {
            ActivitySongGuideBinding binding = this.mDataBinding;
            // mDataBinding is null only if onCreateView has not run; this throws instead of
            // continuing.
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
        // The listener drops repeat clicks that arrive within 500 ms.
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
        this.previousOwner = RecognizeViewModel.owner;
        // owner is assigned before the first RecognizeViewModel.get() call below; keep that order.
        RecognizeViewModel.owner = this;
        // Replaces any earlier status and result with null before the observers are attached
        // below.
        RecognizeViewModel.get().statusData.setValue(null);
        RecognizeViewModel.get().resultData.setValue(null);
        // Observes with the activity as lifecycle owner, not the view's, so without the removals
        // in onDestroyView the observers would stay registered until the activity is destroyed.
        RecognizeViewModel.get().statusData.observe(requireActivity(), this.statusObserver);
        RecognizeViewModel.get().resultData.observe(requireActivity(), this.resultObserver);
    }
}
