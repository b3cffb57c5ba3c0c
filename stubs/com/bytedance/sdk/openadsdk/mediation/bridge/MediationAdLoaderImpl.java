// Stand-in for the mediation SDK's adapter loader: hands an adapter's load result to the host's listener.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public class MediationAdLoaderImpl {
    public interface Listener {
        void onAdLoaded(Object ad);

        void onAdFailed(int code, String msg);
    }

    public Listener listener;

    public void notifyAdSuccess(Object ad, Object gmAd) {
        if (listener != null) listener.onAdLoaded(ad);
    }

    public void notifyAdFailed(int code, String msg) {
        if (listener != null) listener.onAdFailed(code, msg);
    }
}
