/*
 * Builds the "Mine" screen: onCreateView inflates the binding, adjusts listLayout for the status
 * bar, hides iconView for one channel code, prints the version line and attaches a click listener
 * to each menu row and to tvName. The binding written there is shared with loadData and vipEvent,
 * which both put an ad into contentLayout through AdHelper.showAd, so either one throws
 * UninitializedPropertyAccessException if it runs before onCreateView. vipEvent hides
 * contentLayout for VIP users and otherwise shows it, loading an ad only while the layout is
 * empty. Each onResume starts a main-thread coroutine that runs MineDataLoader for this fragment.
 */
package com.ralterix.android.humming.ui.mine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import i.ActionHandler;

import ad.AdHelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import listener.DebounceClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.humming.databinding.FragmentMineBinding;
import com.ralterix.android.humming.R;
import com.ralterix.android.humming.ui.BaseFragment;
import com.ralterix.android.humming.ui.FragmentContainerActivity;

import channel.AppChannel;

import events.VipEvent;

import app.home.main.ServiceResolver;

import app.login.LoginHostProvider;
import app.login.ViewModelInitializer;

import mine.MineDataLoader;
import ui.mine.MineMenuClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "Mine" screen. It stays registered for VipEvent from onCreate to onDestroy, which is
 * longer than its view exists. Every use of binding is therefore preceded by a null check that
 * ends in throw null.
 */
public final class MineFragment extends BaseFragment {
    /**
     * Read twice in onCreateView; the first getValue resolves the channel and the second returns
     * the cached instance.
     */
    public final Lazy appChannel;
    public final Lazy userDataStore;
    public final Lazy userViewModel;
    public boolean adShown;
    /**
     * Null until onCreateView assigns it; onCreateView, loadData and vipEvent each check it before
     * use.
     */
    public FragmentMineBinding binding;

    public MineFragment() {
        // SYNCHRONIZED makes each service initializer run at most once, even if several threads
        // ask for the value first at the same time.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The channel read from appChannel drives both the icon visibility and the version text in
        // onCreateView.
        appChannel = LazyKt.lazy(mode, new ServiceResolver(this, 6));
        userDataStore = LazyKt.lazy(mode, new ServiceResolver(this, 7));
        LoginHostProvider ownerProducer = new LoginHostProvider(this, 7);
        // NONE adds no locking, so this view model lazy must only be read from a single thread.
        userViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, 7));
        LazyKt.lazy(mode, new ServiceResolver(this, 8));
    }

    @Override
    public final void loadData() {
        final FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        FragmentMineBinding fragmentMineBinding = this.binding;
        if (fragmentMineBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        final FrameLayout frameLayout = fragmentMineBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
        AdHelper.showAd(activity, frameLayout);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because onCreate and onDestroy each run once per instance, this register and the
        // unregister in onDestroy stay balanced. EventBus throws if the same object is registered
        // twice, or if its class has no @Subscribe method; vipEvent is that method.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final FragmentMineBinding inflate = FragmentMineBinding.inflate(inflater, null);
        // Stored first because the return at the end reads this.binding rather than the local
        // inflate.
        binding = inflate;
        final ImmersionBar statusBarView = ImmersionBar.with(this);
        final View listLayout = inflate.listLayout;
        // The title bar view must be set before init, which applies the configuration.
        statusBarView.titleBar(listLayout);
        statusBarView.init();
        // Intrinsics.areEqual accepts a null code without throwing; only the exact string "004"
        // hides iconView, and every other code leaves its visibility as the layout set it.
        if (Intrinsics.areEqual(((AppChannel) appChannel.getValue()).getCode(), "004")) {
            inflate.iconView.setVisibility(View.GONE);
        }
        // The menu rows share one listener class. Each instance gets this fragment and its own
        // index: 0 for listLayout, then 1 through 5 for the badge, favorite, VIP, history and
        // settings rows.
        listLayout.setOnClickListener(new MineMenuClickListener(this, 0));
        final MineMenuClickListener vipBadgeListener = new MineMenuClickListener(this, 1);
        inflate.vipBadgeView.setOnClickListener(vipBadgeListener);

        // 输出版本号
        String versionName = MineFragment.versionName(requireContext());
        String channel = ((AppChannel) appChannel.getValue()).getCode();
        // Example: versionName "2.3.1" and channel "abc" give "当前版本： 2.3.1 abc V6". A missing
        // package gives an empty version with two spaces before the channel, and a null
        // versionName prints as "null".
        String versionText = "当前版本： " + versionName + " " + channel + " V6";
        inflate.countText.setText(versionText);

        final MineMenuClickListener favoriteClickListener = new MineMenuClickListener(this, 2);
        inflate.favoriteLayout.setOnClickListener(favoriteClickListener);
        final MineMenuClickListener vipClickListener = new MineMenuClickListener(this, 3);
        inflate.vipLayout.setOnClickListener(vipClickListener);
        final MineMenuClickListener historyClickListener = new MineMenuClickListener(this, 4);
        inflate.historyLayout.setOnClickListener(historyClickListener);
        final MineMenuClickListener settingsClickListener = new MineMenuClickListener(this, 5);
        inflate.settingsLayout.setOnClickListener(settingsClickListener);
        // Recognition history and the song list open in the fragment container, with the player bar.
        inflate.rootView.findViewById(R.id.rl_recently).setOnClickListener(v -> FragmentContainerActivity.open(requireActivity(), 0));
        // These two rows are looked up by id on rootView, not through the binding. If the layout
        // lacks the id, findViewById returns null and setOnClickListener throws
        // NullPointerException. requireActivity is called at click time, not now.
        inflate.rootView.findViewById(R.id.rl_guess).setOnClickListener(v -> FragmentContainerActivity.open(requireActivity(), 1));
        final View tvName = inflate.nameText;
        Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
        final ActionHandler nameHandler = new ActionHandler(this, 9);
        // Taps on tvName go through a DebounceClickListener with a 500 ms window.
        tvName.setOnClickListener(new DebounceClickListener(500L, (kotlin.jvm.functions.Function1) nameHandler));
        FragmentMineBinding fragmentMineBinding = this.binding;
        if (fragmentMineBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        return fragmentMineBinding.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the subscription, so until here vipEvent can still run and touch the binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume launches a new coroutine in a freshly built scope on the main dispatcher;
        // DEFAULT start schedules it right away.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MineDataLoader(this, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void vipEvent(final VipEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.isVip) {
            FragmentMineBinding fragmentMineBinding = this.binding;
            if (fragmentMineBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            // VIP only hides the ad area and keeps its children, so a later non-VIP event can show
            // them again without calling showAd.
            fragmentMineBinding.contentLayout.setVisibility(View.GONE);
        } else {
            FragmentMineBinding fragmentMineBinding2 = this.binding;
            if (fragmentMineBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            // showAd runs only while contentLayout has no child views; once it holds any, repeated
            // non-VIP events just make it visible.
            if (fragmentMineBinding2.contentLayout.getChildCount() == 0) {
                final FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                FragmentMineBinding fragmentMineBinding3 = this.binding;
                if (fragmentMineBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                final FrameLayout frameLayout = fragmentMineBinding3.contentLayout;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flAd");
                AdHelper.showAd(activity, frameLayout);
            }
            FragmentMineBinding fragmentMineBinding4 = this.binding;
            if (fragmentMineBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            // Set to visible even when showAd was skipped or added nothing.
            fragmentMineBinding4.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the versionName from this app's own PackageInfo, queried with flags 0.
     * NameNotFoundException yields "", and a package with no versionName yields null.
     */
    public static String versionName(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
