/*
 * Loads Kuaishou native ads without using sceneOf: it does its own id and load-manager checks, and
 * its scene carries only the ad count, with no size. Each ad of a successful load is wrapped in a
 * new KsNativeAdAdapter holding the ad and the context, and is reported to the KsNativeLoader on
 * its own. A list of three ads therefore gives three notifyAdSuccess calls.
 */
package app.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/** Loads Kuaishou native ads for the mediation host and hands each one to it as a KsNativeAdAdapter. */
public final class KsNativeAdLoader {
    /** The last ad loaded; teardown (AdTaskRunner kind 3) clears its video listener and drops it. */
    public KsNativeAd ad;

    public final void load(Context context, MediationAdSlotValueSet slot, KsNativeLoader loader) {
        long slotId;
        try {
            // A null or non-numeric id throws here and is reported as 80001.
            slotId = Long.valueOf(slot.getADNId());
        } catch (Exception unused) {
            loader.notifyAdFailed(80001, "代码位ID不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(slotId);
        // Only the ad count is set; width and height are not passed for native ads.
        builder.adNum(slot.getAdCount());
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            loader.notifyAdFailed(80001, "loadManager is null can not load ads");
            return;
        }
        loadManager.loadNativeAd(builder.build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                loader.notifyAdFailed(code, msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                // An empty or null list reports 80002 with its own message, unlike the 80001 used
                // by the other loaders.
                if (list == null || list.isEmpty()) {
                    loader.notifyAdFailed(80002, "no ad");
                    return;
                }
                for (KsNativeAd ad : list) {
                    // Each pass overwrites the field, so after the loop it holds the last ad;
                    // earlier ads are reachable only through their adapters.
                    KsNativeAdLoader.this.ad = ad;
                    KsNativeAdAdapter adapter = new KsNativeAdAdapter(loader, null);
                    adapter.ksAd = ad;
                    adapter.context = context;
                    loader.notifyAdSuccess(adapter, null);
                }
            }
        });
    }
}
