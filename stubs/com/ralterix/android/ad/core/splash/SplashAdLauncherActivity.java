// Stand-in for the maker's ad module: the launcher base. It shows no splash ad; the app's LaunchSplashTask
// runs the consent step and opens the main screen.
package com.ralterix.android.ad.core.splash;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import consent.ConsentManager;

public abstract class SplashAdLauncherActivity extends FragmentActivity {
    public WeakReference<Object> adRef;

    public abstract int splashMode();

    public abstract void openMain();

    public abstract void showPrivacyDialog(ConsentManager consentManager, boolean consentGranted);
}
