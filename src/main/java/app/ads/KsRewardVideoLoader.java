package app.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsRewardVideoAd;

/** Holds the loaded Kuaishou reward video ad. */
public final class KsRewardVideoLoader {
    public KsRewardVideoAd ad;

    public final void showAd(Activity activity) {
        if (ad != null) {
            ad.showRewardVideoAd(activity, null);
        }
    }
}
