/*
 * Wraps a Kuaishou feed ad whose rendering waits for the host. call with 6083 starts a render with
 * a FeedRenderCallback on this object, and 6081 returns feedView. 8109 drops the ad, so any later
 * 6083 does nothing.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

/**
 * A Kuaishou feed ad rendered when the host asks (6083); 6081 gives its view.
 */
public final class FeedRenderer extends MediationNativeAd {
    /**
     * Held weakly, so the Context can be collected while the ad is still held.
     */
    public final WeakReference<Context> contextRef;
    public KsFeedAd ksAd;
    public View feedView;

    public FeedRenderer(MediationAdLoaderImpl loader, Context context, KsFeedAd ad) {
        super(loader, null);
        this.contextRef = new WeakReference<>(context);
        this.ksAd = ad;
    }

    @Override
    public Object call(int type, ValueSet values, Class cls) {
        // The null check turns 6083 into a no-op once 8109 has cleared ksAd.
        if (type == 6083 && ksAd != null) {
            ksAd.render(new FeedRenderCallback(this));
        } else if (type == 6081) {
            return feedView;
        } else if (type == 8109) {
            ksAd = null;
        }
        // Only 6081 returns a field; 6083, 8109 and any other type all answer with
        // checkClassType's default for cls.
        return MediationValueUtil.checkClassType(cls);
    }
}
