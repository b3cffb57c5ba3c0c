/*
 * Loads one Kuaishou interstitial through the shared sceneOf and firstOf helpers. On success it
 * stores the slot and the ad (in both fields) on the KsInterstitialLoader and passes that holder
 * to the host. Any failure, whether a bad slot, a load error or an empty list, reaches the host as
 * notifyAdFailed.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads one Kuaishou interstitial ad into its holder and tells the mediation host. */
public final class KsInterstitialRequest {
    public final MediationAdLoaderImpl notifier;
    public final KsInterstitialLoader holder;

    public KsInterstitialRequest(MediationAdLoaderImpl notifier, KsInterstitialLoader holder) {
        this.notifier = notifier;
        this.holder = holder;
    }

    public final void load(MediationAdSlotValueSet slot) {
        KsScene scene = KsFullVideoRequest.sceneOf(slot, notifier);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifier.notifyAdFailed(code, msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                KsInterstitialAd ad = KsFullVideoRequest.firstOf(list, notifier);
                if (ad == null) {
                    return;
                }
                // Saved so that holder.isMuted reflects this request's mute setting; before any
                // load, isMuted answers false.
                holder.slot = slot;
                holder.interstitialAd = ad;
                // The same ad goes under both names that the holder's readers use.
                holder.ad = ad;
                notifier.notifyAdSuccess(holder, null);
            }
        });
    }
}
