// Stand-in for a Kuaishou reward video ad: keeps its interaction listener.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
    }

    public RewardAdInteractionListener interactionListener;
    public Activity shownOn;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shownOn = activity;
    }
}
