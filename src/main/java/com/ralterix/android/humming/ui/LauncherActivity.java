package com.ralterix.android.humming.ui;

import coroutines.DispatcherHolder;

import launcher.LaunchSplashTask;

import launcher.ConsentAction;

import launcher.ConsentHandlers;

import android.content.Intent;

import com.bumptech.glide.CoroutineBuilders;
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import com.ralterix.android.humming.ui.main.MainActivity;

import lazy.LazyValue;
import lazy.LazyMode;

import lambdas.SharedLambda;

import util.CoroutineUtil;

import util.AppUtil;

import util.MappingUtil;

import component.ComponentOwner;

import container.DependencyContainer;

import consent.ConsentManager;

import app.privacy.PrivacyDialog;

/**
 * Launcher built on the splash-ad base activity. It runs the privacy consent step and then opens
 * MainActivity.
 */
public final class LauncherActivity extends SplashAdLauncherActivity implements ComponentOwner {
    public final LazyValue viewModel;

    public LauncherActivity() {
        MappingUtil.lazy(LazyMode.SYNCHRONIZED, new SharedLambda(this, 12));
        viewModel = MappingUtil.lazy(LazyMode.SYNCHRONIZED, new SharedLambda(this, 13));
        // The splash task starts during construction, before onCreate, on
        // DispatcherHolder.dispatcher.
        CoroutineBuilders.launch(CoroutineUtil.scopeOf(DispatcherHolder.dispatcher), null, 0, new LaunchSplashTask(this, null), 3);
    }

    @Override
    public DependencyContainer getKoin() {
        return AppUtil.koin();
    }

    @Override
    public int splashMode() {
        return 2;
    }

    @Override
    public void openMain() {
        // Only starts MainActivity; this activity is not finished here.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showPrivacyDialog(ConsentManager consentManager, boolean consentGranted) {
        // User choices are passed to consentManager through ConsentAction; consentGranted gives
        // the dialog the current state.
        PrivacyDialog privacyDialog = new PrivacyDialog(this, consentGranted, new ConsentAction(consentManager, 0), ConsentHandlers.DEFAULT);
        privacyDialog.dialog.show();
    }
}
