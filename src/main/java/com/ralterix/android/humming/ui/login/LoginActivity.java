/*
 * Sets up the login screen. onCreate makes the status bar transparent, applies a light status bar
 * style chosen through the static WindowHelper.defaultMode, inflates the root layout and
 * synchronously adds a LoginMainFragment to R.id.fragment_container. It then launches a
 * LoginLifecycleCollector in the activity's lifecycle scope. onLoginSuccess ends the activity and
 * ignores its argument.
 */
package com.ralterix.android.humming.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.humming.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.login.LoginLifecycleCollector;

import app.collect.ViewModelFactory;

import device.DeviceInfo;

import app.util.WindowHelper;

public final class LoginActivity extends FragmentActivity {

    /**
     * Built on the first getValue() through ViewModelFactory. NONE mode does no locking, so it
     * must only be read from one thread.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<LoginViewModel> viewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowHelper.makeStatusBarTransparent(this);
        // Light status bar: 1 means no method chosen yet, 2..4 reuse the one that worked before
        int mode = WindowHelper.defaultMode;
        // The probes run in a fixed order: isMiuiV5ToV8 with setMiuiLightStatusBar, then
        // setMeizuLightStatusBar, then the generic call. The first that succeeds is stored in the
        // static defaultMode, so later onCreate calls skip probing. The generic call's result is
        // not checked, which makes mode 4 the catch-all. A value outside 1 to 4 applies no light
        // style.
        if (mode == 1) {
            DeviceInfo.refresh();
            // result is not used
            "v9".equals(DeviceInfo.miuiVersionName);
            if (isMiuiV5ToV8() && WindowHelper.setMiuiLightStatusBar(getWindow())) {
                WindowHelper.defaultMode = 2;
            } else if (WindowHelper.setMeizuLightStatusBar(getWindow())) {
                WindowHelper.defaultMode = 3;
            } else {
                WindowHelper.setStatusBarLightMode(getWindow());
                WindowHelper.defaultMode = 4;
            }
        } else if (mode == 2) {
            WindowHelper.setMiuiLightStatusBar(getWindow());
        } else if (mode == 3) {
            WindowHelper.setMeizuLightStatusBar(getWindow());
        } else if (mode == 4) {
            WindowHelper.setStatusBarLightMode(getWindow());
        }
        View view = getLayoutInflater().inflate(2131427357, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((ConstraintLayout) view);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fragment_container, new LoginMainFragment());
        // The transaction runs now instead of being queued, so the fragment is attached before the
        // collector below starts. It does not throw if the state was already saved.
        beginTransaction.commitNowAllowingStateLoss();
        // The coroutine is cancelled when the activity's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LoginLifecycleCollector(this));
    }

    /** Login saved: close the login screen. */
    public final void onLoginSuccess(Object result) {
        finish();
    }

    /**
     * DeviceInfo is refreshed before each comparison. The method returns true only for "v5", "v6",
     * "v7" or "v8". A null name gives false because equals is called on the literal.
     */
    private static boolean isMiuiV5ToV8() {
        DeviceInfo.refresh();
        if ("v5".equals(DeviceInfo.miuiVersionName)) {
            return true;
        }
        DeviceInfo.refresh();
        if ("v6".equals(DeviceInfo.miuiVersionName)) {
            return true;
        }
        DeviceInfo.refresh();
        if ("v7".equals(DeviceInfo.miuiVersionName)) {
            return true;
        }
        DeviceInfo.refresh();
        return "v8".equals(DeviceInfo.miuiVersionName);
    }
}
