/*
 * Splash activity that starts a splash task from its constructor. It opens MainActivity when the
 * base class calls openMain and shows a privacy dialog tied to the consent manager. Koin lookups
 * go through the globally started Koin instance.
 */
package com.ralterix.android.humming.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import launcher.LaunchSplashTask;

import launcher.ConsentAction;

import launcher.ConsentHandlers;

import android.content.Intent;

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import com.ralterix.android.humming.ui.main.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import lambdas.SharedLambda;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import consent.ConsentManager;

import app.privacy.PrivacyDialog;

public final class LauncherActivity extends SplashAdLauncherActivity implements KoinComponent {
    public final Lazy viewModel;

    public LauncherActivity() {
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedLambda(this, 12));
        // SYNCHRONIZED mode runs the initializer at most once, even when several threads race on
        // first access.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SharedLambda(this, 13));
        // The splash task starts during construction, before onCreate, on
        // the main dispatcher; it waits for onCreate.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchSplashTask(this, null));
    }

    @Override
    public Koin getKoin() {
        // GlobalContext.get() throws if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public int splashMode() {
        return 2;
    }

    @Override
    public void openMain() {
        // Only starts MainActivity; this method does not finish the launcher itself.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showPrivacyDialog(ConsentManager consentManager, boolean consentGranted) {
        // The consent manager reaches the dialog only through the ConsentAction built from it,
        // while consentGranted is passed to the dialog directly.
        PrivacyDialog privacyDialog = new PrivacyDialog(this, consentGranted, new ConsentAction(consentManager, 0), ConsentHandlers.DEFAULT);
        privacyDialog.dialog.show();
    }
}
