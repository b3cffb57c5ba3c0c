package app.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.kwad.sdk.api.KsNativeAd;

/**
 * Passes a Kuaishou native ad's show and click on to the mediation host.
 */
public final class NativeInteractionListener implements KsNativeAd.AdInteractionListener {
    public final MediationNativeAd ad;

    public NativeInteractionListener(MediationNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        ad.notifyAdClick();
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        ad.notifyAdShow();
    }
}
