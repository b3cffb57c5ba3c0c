/*
 * Loads a Kuaishou full-screen video ad and supplies two helpers shared by the other Ks*Request
 * classes. sceneOf turns a slot into a KsScene or reports failure 80001, and firstOf picks the
 * first ad of a loaded list or reports 80001. load chains the two helpers, stores the ad in both
 * holder fields and passes the holder to notifyAdSuccess. Each outcome, whether a bad slot, a load
 * error, an empty list or success, reaches the notifier.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads one Kuaishou full-screen video ad into its holder and tells the mediation host. */
public final class KsFullVideoRequest {
    public final MediationAdLoaderImpl notifier;
    public final KsFullVideoLoader holder;

    public KsFullVideoRequest(MediationAdLoaderImpl notifier, KsFullVideoLoader holder) {
        this.notifier = notifier;
        this.holder = holder;
    }

    /** The slot's request scene; null (after reporting 80001) when the slot id is bad or no load manager is set. */
    static KsScene sceneOf(MediationAdSlotValueSet slot, MediationAdLoaderImpl notifier) {
        long slotId;
        try {
            // Reads the id as a decimal long, so "123" gives 123, while a null or non-numeric id
            // throws and lands in the catch below.
            slotId = Long.parseLong(slot.getADNId());
        } catch (Exception e) {
            notifier.notifyAdFailed(80001, "代码位ID不合法");
            return null;
        }
        // Callers call KsAdSDK.getLoadManager() again once a scene comes back, relying on this
        // check having passed.
        if (KsAdSDK.getLoadManager() == null) {
            notifier.notifyAdFailed(80001, "loadManager is null can not load ads");
            return null;
        }
        // Width, height and ad count all come from the slot.
        return new KsScene.Builder(slotId).width(slot.getWidth()).height(slot.getHeight()).adNum(slot.getAdCount()).build();
    }

    /** The first loaded ad; null (after reporting 80001) when the list holds none. */
    static <T> T firstOf(List<T> list, MediationAdLoaderImpl notifier) {
        // A list whose first entry is null counts as empty even when later entries hold ads. For
        // example, [null, ad] fails with 80001.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            notifier.notifyAdFailed(80001, "load成功，list为空");
            return null;
        }
        return list.get(0);
    }

    public final void load(MediationAdSlotValueSet slot) {
        KsScene scene = sceneOf(slot, notifier);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifier.notifyAdFailed(code, msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                KsFullScreenVideoAd ad = KsFullVideoRequest.firstOf(list, notifier);
                if (ad == null) {
                    return;
                }
                // Both fields get the same ad, because KsFullVideoLoader's readers each use one
                // name or the other.
                holder.fullScreenVideoAd = ad;
                holder.ad = ad;
                // The host receives the holder, not the Kuaishou ad itself.
                notifier.notifyAdSuccess(holder, null);
            }
        });
    }
}
