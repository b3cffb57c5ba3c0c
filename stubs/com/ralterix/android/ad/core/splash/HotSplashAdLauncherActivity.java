// Stand-in for the maker's ad module: the splash shown when the app comes back to the foreground. No ad.
package com.ralterix.android.ad.core.splash;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class HotSplashAdLauncherActivity extends FragmentActivity {
    public WeakReference<Object> adRef;
}
