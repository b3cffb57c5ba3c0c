package app.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Holds the loaded Kuaishou full-screen video ad. fullScreenVideoAd and ad are that one ad under
 * the two names its callers read (ready check, teardown); whoever loads it sets both.
 */
public final class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
    public KsFullScreenVideoAd ad;

    public final void showAd(Activity activity) {
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            fullScreenVideoAd.showFullScreenVideoAd(activity, null);
        }
    }
}
