/*
 * Loads a Kuaishou splash ad via sceneOf. The listener receives a single ad rather than a list, so
 * it checks for null itself and reports 80001 with its own message. The ad's view is built at load
 * time with the stored context and kept in the SplashAdHolder, whose showAd later moves it into a
 * container.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/** Loads one Kuaishou splash ad, keeps its view in the holder and tells the mediation host. */
public final class KsSplashRequest {
    public final MediationAdLoaderImpl notifier;
    public final SplashAdHolder holder;
    public final Context context;

    public KsSplashRequest(MediationAdLoaderImpl notifier, SplashAdHolder holder, Context context) {
        this.notifier = notifier;
        this.holder = holder;
        this.context = context;
    }

    public final void load(MediationAdSlotValueSet slot) {
        KsScene scene = KsFullVideoRequest.sceneOf(slot, notifier);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                notifier.notifyAdFailed(code, msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                if (ad == null) {
                    notifier.notifyAdFailed(80001, "load成功，ad为空");
                    return;
                }
                // The holder keeps only the built view, not the Kuaishou ad.
                holder.splashView = ad.getView(context, null);
                // The host receives the holder, which is ready to show the view.
                notifier.notifyAdSuccess(holder, null);
            }
        });
    }
}
