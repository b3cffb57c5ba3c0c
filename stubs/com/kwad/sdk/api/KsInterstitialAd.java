// Stand-in for a Kuaishou interstitial ad: keeps its interaction listener.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    public interface AdInteractionListener {
    }

    public AdInteractionListener interactionListener;
    public Activity shownOn;

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        shownOn = activity;
    }
}
