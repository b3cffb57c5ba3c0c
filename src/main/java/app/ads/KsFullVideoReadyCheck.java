/*
 * Callable that answers a readiness query for the loader's full-screen video ad, logging each
 * query before it checks.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import java.util.concurrent.Callable;

public final class KsFullVideoReadyCheck implements Callable {

    public final KsFullVideoLoader loader;

    public KsFullVideoReadyCheck(KsFullVideoLoader ksFullVideoLoader) {
        this.loader = ksFullVideoLoader;
    }

    @Override
    public final Object call() {
        KsFullVideoLoader ksFullVideoLoader = this.loader;
        ksFullVideoLoader.getClass();
        MediationApiLog.i("TMe", "ks_KsFullVideoLoader isReadyStatus");
        KsFullScreenVideoAd ksFullScreenVideoAd = ksFullVideoLoader.fullScreenVideoAd;
        // Not ready when no ad has been loaded or the loaded ad reports itself disabled; otherwise
        // ready.
        if (ksFullScreenVideoAd == null || !ksFullScreenVideoAd.isAdEnable()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
