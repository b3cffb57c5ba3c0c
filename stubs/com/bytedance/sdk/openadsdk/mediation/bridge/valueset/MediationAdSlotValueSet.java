// Stand-in for the mediation SDK's ad slot: set by the host.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationAdSlotValueSet {
    public String adnId;
    public int width;
    public int height;
    public int adCount = 1;
    public boolean muted;
    public boolean serverBidding;

    public String getADNId() {
        return adnId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }
}
