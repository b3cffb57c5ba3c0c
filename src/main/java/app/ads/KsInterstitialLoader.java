package app.ads;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsInterstitialAd;

/**
 * Holds the loaded Kuaishou interstitial ad. interstitialAd and ad are that one ad under the two
 * names its callers read (show, teardown); whoever loads it sets both.
 */
public final class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
    public KsInterstitialAd ad;
    public MediationAdSlotValueSet slot;

    public boolean isMuted() {
        return slot != null && slot.isMuted();
    }
}
