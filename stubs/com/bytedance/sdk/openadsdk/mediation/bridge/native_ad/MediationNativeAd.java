// Stand-in for the mediation SDK's native ad base: the host sets its bidding/video fields, reads its render result.
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

import java.util.Map;

public abstract class MediationNativeAd implements Bridge {
    public final MediationAdLoaderImpl loader;
    public final Bridge gmAd;
    public boolean useCustomVideo;
    public boolean serverBidding;
    public double cpm;
    public int imageMode;
    public boolean rendered;
    public String dislike;

    public MediationNativeAd(MediationAdLoaderImpl loader, Bridge gmAd) {
        this.loader = loader;
        this.gmAd = gmAd;
    }

    /**
     * This returns null here, so callers reading the ad's values get none.
     */
    public ValueSet values() {
        return null;
    }

    public abstract Object call(int type, ValueSet values, Class cls);

    public boolean isUseCustomVideo() {
        return useCustomVideo;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public double getCpm() {
        return cpm;
    }

    public int getImageMode() {
        return imageMode;
    }

    public void removeSelfFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void notifyDislikeClick(String reason, Map map) {
        dislike = reason;
    }

    public void notifyDislikeSelect(int index, String reason) {
        dislike = reason;
    }

    public void notifyRenderSuccess(float width, float height) {
        rendered = true;
    }

    public void notifyRenderFail(View view, int code, String msg) {
        rendered = false;
    }

    /**
     * Show and click do nothing here, so neither event reaches the host as the mediation SDK would
     * report it.
     */
    public void notifyAdShow() {
    }

    public void notifyAdClick() {
    }
}
