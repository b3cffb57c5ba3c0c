/*
 * Turns a mediation slot's values into a scene request and asks the ad SDK's load manager for draw
 * ads, with results delivered to a listener that reaches the loader through a holder. Failures
 * found before the request is sent are reported straight to the loader with code 80001.
 */
package app.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public final class KsDrawAdLoader {
    /**
     * Read when loadAd builds the listener, so changing it affects only later loads.
     */
    public boolean bidding;

    public final KsDrawLoader drawLoader;

    public KsDrawAdLoader(KsDrawLoader ksDrawLoader) {
        this.drawLoader = ksDrawLoader;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet mediationAdSlotValueSet) {
        KsDrawLoader ksDrawLoader = this.drawLoader;
        long slotId;
        try {
            // A slot ID that cannot be parsed as a long ends the load with failure code 80001
            // before any request is made.
            slotId = Long.valueOf(mediationAdSlotValueSet.getADNId());
        } catch (Exception unused) {
            ksDrawLoader.notifyAdFailed(80001, "代码位ID不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(slotId);
        builder.height(mediationAdSlotValueSet.getHeight());
        builder.width(mediationAdSlotValueSet.getWidth());
        builder.adNum(mediationAdSlotValueSet.getAdCount());
        KsScene build = builder.build();
        boolean isBidding = this.bidding;
        DrawLoaderHolder drawLoaderHolder = new DrawLoaderHolder();
        drawLoaderHolder.drawLoader = ksDrawLoader;
        KsDrawAdListener byteBufferSource = new KsDrawAdListener(drawLoaderHolder, context, mediationAdSlotValueSet, isBidding);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager the failure is reported to the loader, if one is set.
        if (loadManager != null) {
            loadManager.loadDrawAd(build, byteBufferSource);
        } else if (ksDrawLoader != null) {
            ksDrawLoader.notifyAdFailed(80001, "loadManager is null can not load ads");
        }
    }

    /**
     * Plain alias that forwards to loadAd.
     */
    public final void load(Context context, MediationAdSlotValueSet mediationAdSlotValueSet) {
        loadAd(context, mediationAdSlotValueSet);
    }
}
