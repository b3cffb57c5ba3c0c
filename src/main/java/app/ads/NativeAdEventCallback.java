/*
 * Forwards GDT-style native-ad exposure and click events to the wrapped MediationNativeAd as
 * notifyAdShow and notifyAdClick. Errors and status changes produce no notification.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * Passes a native ad's exposure and click on to the mediation host (kind 0 Kuaishou, 2 GDT).
 */
public final class NativeAdEventCallback implements NativeADEventListener {
    public final MediationNativeAd ad;
    public final int kind;

    public NativeAdEventCallback(MediationNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onADExposed() {
        ad.notifyAdShow();
    }

    @Override
    public void onADClicked() {
        ad.notifyAdClick();
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
