package app.ads;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads one Kuaishou interstitial ad into its holder and tells the mediation host. */
public final class SlotAdRequest {
    public final MediationAdLoaderImpl notifier;
    public final KsInterstitialLoader holder;

    public SlotAdRequest(MediationAdLoaderImpl notifier, KsInterstitialLoader holder) {
        this.notifier = notifier;
        this.holder = holder;
    }

    public final void load(MediationAdSlotValueSet slot) {
        KsScene scene = SlotAdLoader.sceneOf(slot, notifier);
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
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    notifier.notifyAdFailed(80001, "load成功，list为空");
                    return;
                }
                holder.slot = slot;
                holder.interstitialAd = list.get(0);
                holder.ad = list.get(0);
                notifier.notifyAdSuccess(holder, null);
            }
        });
    }
}
