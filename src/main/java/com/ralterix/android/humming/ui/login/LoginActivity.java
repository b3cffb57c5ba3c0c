package com.ralterix.android.humming.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.humming.R;

import common.MappingUtil;

import lazy.LazyHolder;
import lazy.LazyMode;

import app.login.LoginLifecycleCollector;

import app.collect.ViewModelFactory;

import rom.RomInfo;

import app.util.WindowHelper;

/**
 * Hosts the login flow: puts LoginMainFragment into fragment_container and starts a collector
 * bound to this activity's lifecycle scope.
 */
public final class LoginActivity extends FragmentActivity {

    public final LazyHolder viewModel = MappingUtil.lazy(LazyMode.NONE, new ViewModelFactory(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowHelper.beginEdgeToEdge(this);
        // Light status bar: 1 means no method chosen yet, 2..4 reuse the one that worked before
        int mode = WindowHelper.statusBarMode;
        if (mode == 1) {
            RomInfo.load();
            // result is not used
            "v9".equals(RomInfo.version);
            // Detection order is fixed: the Miui call only for v5 to v8, then Flyme, then the
            // default. statusBarMode is static, so later activities in the process reuse the
            // stored choice without detecting again.
            if (isMiuiV5ToV8() && WindowHelper.setMiuiLightMode(getWindow())) {
                WindowHelper.statusBarMode = 2;
            } else if (WindowHelper.setFlymeLightMode(getWindow())) {
                WindowHelper.statusBarMode = 3;
            } else {
                WindowHelper.setDefaultLightMode(getWindow());
                WindowHelper.statusBarMode = 4;
            }
        } else if (mode == 2) {
            WindowHelper.setMiuiLightMode(getWindow());
        } else if (mode == 3) {
            WindowHelper.setFlymeLightMode(getWindow());
        } else if (mode == 4) {
            WindowHelper.setDefaultLightMode(getWindow());
        }
        View view = getLayoutInflater().inflate(2131427357, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((ConstraintLayout) view);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fragment_container, new LoginMainFragment());
        // Runs the add synchronously and does not throw if state was already saved.
        beginTransaction.commitNowAllowingStateLoss();
        com.bumptech.glide.e_2.s(LifecycleOwnerKt.getLifecycleScope(this), null, 0,
                new LoginLifecycleCollector(this, null), 3);
    }

    /**
     * True only for the exact strings "v5" to "v8". A null version gives false because the literal
     * is the receiver.
     */
    private static boolean isMiuiV5ToV8() {
        RomInfo.load();
        if ("v5".equals(RomInfo.version)) {
            return true;
        }
        RomInfo.load();
        if ("v6".equals(RomInfo.version)) {
            return true;
        }
        RomInfo.load();
        if ("v7".equals(RomInfo.version)) {
            return true;
        }
        RomInfo.load();
        return "v8".equals(RomInfo.version);
    }
}
