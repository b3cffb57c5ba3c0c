package gdt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** Loads a GDT reward video ad for the slot, which may be server-bidding. */
public final class GdtBiddingAdLoader {
    public final MediationAdSlotValueSet adSlot;
    public RewardVideoAD ad;

    public GdtBiddingAdLoader(MediationAdSlotValueSet adSlot) {
        this.adSlot = adSlot;
    }

    public final void loadAd(Context context) {
        ad = new RewardVideoAD(context, adSlot.getADNId());
        ad.loadAD();
    }
}
