/*
 * Loads a GDT full-screen interstitial for a mediation slot: loadAd builds the ad from the slot's
 * ADN id and starts loading it, keeping the ad in interstitialAd.
 */
package gdt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** Loads a GDT full-screen interstitial ad for the slot. */
public final class GdtInterstitialLoader {
    public final MediationAdSlotValueSet adSlot;
    /**
     * Null until loadAd runs; each call replaces it with a new ad.
     */
    public UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialLoader(MediationAdSlotValueSet adSlot) {
        this.adSlot = adSlot;
    }

    public final void loadAd(Context context) {
        interstitialAd = new UnifiedInterstitialAD(context, adSlot.getADNId());
        interstitialAd.loadFullScreenAD();
    }
}
