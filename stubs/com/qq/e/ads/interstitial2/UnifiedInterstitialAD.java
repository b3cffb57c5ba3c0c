// Stand-in for a GDT interstitial ad: loads at once, no network; showing is recorded.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.Context;

public class UnifiedInterstitialAD {
    public final String posId;
    public boolean loaded;
    public Activity shownOn;

    public UnifiedInterstitialAD(Context context, String posId) {
        this.posId = posId;
    }

    public void loadAD() {
        loaded = true;
    }

    public void loadFullScreenAD() {
        loaded = true;
    }

    public void show(Activity activity) {
        shownOn = activity;
    }

    public void showFullScreenAD(Activity activity) {
        shownOn = activity;
    }
}
