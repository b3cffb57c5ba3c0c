package com.ralterix.android.humming.ui.mine;

import D4.L_2;

import app.util.a_2;

import i.ActionHandler;

import ad.AdConfig;
import ad.AdHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import c5.k;

import click.ThrottleClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.humming.databinding.FragmentMineBinding;
import com.ralterix.android.humming.ui.BaseFragment;

import config.ConfigProvider;

import event.VipStatusEvent;

import app.core.d;
import app.core.e_2;

import app.home.main.ServiceResolver;

import k0.c;

import app.login.LoginHostProvider;
import app.login.ViewModelInitializer;

import mine.MineDataLoader;
import ui.mine.MineMenuClickListener;

import model.AppConfig;

import org.greenrobot.eventbus.ThreadMode;

/**
 * "Mine" screen. It stays registered for VipStatusEvent from onCreate to onDestroy, which is
 * longer than its view exists. Every use of binding is therefore preceded by a null check that
 * ends in throw null.
 */
public final class MineFragment extends BaseFragment {
    public static final int STABLE = 0;
    public final d appConfig;
    public final d viewModel;
    public final d userViewModel;
    public boolean adShown;
    public FragmentMineBinding binding;

    public MineFragment() {
        e_2 mode = e_2.SYNCHRONIZED;
        // The channel read from appConfig drives both the icon visibility and the version text in
        // onCreateView.
        appConfig = k0.e_2.n(mode, new ServiceResolver(this, 6));
        viewModel = k0.e_2.n(mode, new ServiceResolver(this, 7));
        LoginHostProvider ownerProducer = new LoginHostProvider(this, 7);
        userViewModel = k0.e_2.n(e_2.NONE, new ViewModelInitializer(this, ownerProducer, 7));
        k0.e_2.n(mode, new ServiceResolver(this, 8));
    }

    @Override
    public final void loadAd() {
        final FragmentActivity activity = requireActivity();
        a_2.j(activity, "requireActivity(...)");
        FragmentMineBinding fragmentMineBinding = this.binding;
        if (fragmentMineBinding == null) {
            a_2.z("mDataBinding");
            throw null;
        }
        final FrameLayout frameLayout = fragmentMineBinding.flAd;
        a_2.j(frameLayout, "flAd");
        AdHelper.showAd(activity, frameLayout);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. An event posted between onCreate and
        // onCreateView finds binding still null.
        c5.e_2.b().i(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        a_2.k(inflater, "inflater");
        // Inflated with no parent. The binding is kept in the field so that loadAd and vipEvent
        // can reach flAd later.
        final FragmentMineBinding inflate = FragmentMineBinding.inflate(inflater, null);
        binding = inflate;
        final ImmersionBar statusBarView = ImmersionBar.with(this);
        final View listLayout = inflate.listLayout;
        statusBarView.j(listLayout);
        statusBarView.d();
        final d configLazy = this.appConfig;
        // The icon is hidden only when the channel is exactly "004". Any other channel, including
        // null, leaves the layout's own visibility.
        if (a_2.f(((AppConfig) (ConfigProvider) configLazy.getValue()).getChannel(), "004")) {
            inflate.iconView.setVisibility(View.GONE);
        }
        // Each MineMenuClickListener gets its own index, 0 through 5. Keep the indices distinct
        // when adding menu rows.
        listLayout.setOnClickListener(new MineMenuClickListener(this, 0));
        final MineMenuClickListener vipBadgeListener = new MineMenuClickListener(this, 1);
        inflate.vipBadgeView.setOnClickListener(vipBadgeListener);

        // 输出版本号
        String versionName = a_2.p(requireContext());
        String channel = ((AppConfig) (ConfigProvider) configLazy.getValue()).getChannel();
        AdConfig adConfig = AdConfig.INSTANCE;
        // For example, versionName "1.2.0" and channel "004" produce "当前版本： 1.2.0 004 V6".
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
        final View tvName = inflate.tvName;
        a_2.j(tvName, "tvName");
        final ActionHandler nameHandler = new ActionHandler(this, 9);
        // Taps on tvName go through a ThrottleClickListener with a 500 ms window.
        tvName.setOnClickListener(new ThrottleClickListener(500L, nameHandler));
        FragmentMineBinding fragmentMineBinding = this.binding;
        if (fragmentMineBinding == null) {
            a_2.z("mDataBinding");
            throw null;
        }
        return fragmentMineBinding.rootLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c5.e_2.b().k(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // MineDataLoader runs on every resume, so coming back from another screen reloads the
        // data.
        com.bumptech.glide.e_2.s(c.b(L_2.b), null, 0, new MineDataLoader(this, null), 3);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, which the view calls below require.
     */
    @k(threadMode = ThreadMode.MAIN)
    public final void vipEvent(final VipStatusEvent event) {
        a_2.k(event, "event");
        // A hidden ad is only set GONE; its child view stays inside flAd.
        if (event.hideAd) {
            FragmentMineBinding fragmentMineBinding = this.binding;
            if (fragmentMineBinding == null) {
                a_2.z("mDataBinding");
                throw null;
            }
            fragmentMineBinding.flAd.setVisibility(View.GONE);
        } else {
            FragmentMineBinding fragmentMineBinding2 = this.binding;
            if (fragmentMineBinding2 == null) {
                a_2.z("mDataBinding");
                throw null;
            }
            // showAd runs only when flAd is empty. After a hide-then-show pair, the earlier ad is
            // still a child, so it is made visible again rather than stacked with a second one.
            if (fragmentMineBinding2.flAd.getChildCount() == 0) {
                final FragmentActivity activity = requireActivity();
                a_2.j(activity, "requireActivity(...)");
                FragmentMineBinding fragmentMineBinding3 = this.binding;
                if (fragmentMineBinding3 == null) {
                    a_2.z("mDataBinding");
                    throw null;
                }
                final FrameLayout frameLayout = fragmentMineBinding3.flAd;
                a_2.j(frameLayout, "flAd");
                AdHelper.showAd(activity, frameLayout);
            }
            FragmentMineBinding fragmentMineBinding4 = this.binding;
            if (fragmentMineBinding4 == null) {
                a_2.z("mDataBinding");
                throw null;
            }
            fragmentMineBinding4.flAd.setVisibility(View.VISIBLE);
        }
    }
}
