/*
 * Loads one Kuaishou reward video through sceneOf and firstOf. The ad goes into the
 * KsRewardVideoLoader, whose showAd plays it, and that holder is handed to the host. A failure at
 * any step reaches the host as notifyAdFailed.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads one Kuaishou reward video ad into its holder and tells the mediation host. */
public final class KsRewardVideoRequest {
    public final MediationAdLoaderImpl notifier;
    public final KsRewardVideoLoader holder;

    public KsRewardVideoRequest(MediationAdLoaderImpl notifier, KsRewardVideoLoader holder) {
        this.notifier = notifier;
        this.holder = holder;
    }

    public final void load(MediationAdSlotValueSet slot) {
        KsScene scene = KsFullVideoRequest.sceneOf(slot, notifier);
        if (scene == null) {
            // sceneOf has already reported the failure.
            return;
        }
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifier.notifyAdFailed(code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                KsRewardVideoAd ad = KsFullVideoRequest.firstOf(list, notifier);
                if (ad == null) {
                    return;
                }
                // Set before notifying, so a host that shows the ad at once finds it; showAd does
                // nothing while ad is null.
                holder.ad = ad;
                notifier.notifyAdSuccess(holder, null);
            }
        });
    }
}
