package app.ads;

import com.kwad.sdk.api.KsFullScreenVideoAd;

/**
 * Holds the loaded Kuaishou full-screen video ad.
 */
public final class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
