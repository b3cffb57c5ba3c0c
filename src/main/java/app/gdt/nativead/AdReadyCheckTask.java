/*
 * Answers the mediation host's is-ready query from the unified ad's current data, as a Callable
 * whose result the caller reads.
 */
package app.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

/**
 * Ready when the unified ad holds valid data.
 */
public final class AdReadyCheckTask implements Callable<MediationConstant.AdIsReadyStatus> {
    public final GdtUnifiedNativeAd ad;

    public AdReadyCheckTask(GdtUnifiedNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public final MediationConstant.AdIsReadyStatus call() {
        // Missing data counts as not ready, so an ad destroyed by NativeAdAction kind 2 reports
        // AD_IS_NOT_READY.
        return ad.nativeAdData != null && ad.nativeAdData.isValid()
                ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
