package gdt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** Loads a GDT interstitial ad for the slot, shown as a popup. */
public final class GdtPopupAdLoader {
    public final MediationAdSlotValueSet adSlot;
    public UnifiedInterstitialAD ad;

    public GdtPopupAdLoader(MediationAdSlotValueSet adSlot) {
        this.adSlot = adSlot;
    }

    public final void loadAd(Context context) {
        ad = new UnifiedInterstitialAD(context, adSlot.getADNId());
        ad.loadAD();
    }
}
