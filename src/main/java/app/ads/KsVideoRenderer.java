/*
 * A Bridge holding a Kuaishou native ad and a kind. call answers every type with checkClassType's
 * default for cls, and values is null, so MediationBridgeUtil.toViewBinder returns null for it.
 */
package app.ads;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsNativeAd;

/**
 * The custom-video renderer handed to the host for a Kuaishou native ad.
 */
public final class KsVideoRenderer implements Bridge {
    public final KsNativeAd ad;
    public final int kind;

    public KsVideoRenderer(KsNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public Object call(int type, ValueSet values, Class cls) {
        return MediationValueUtil.checkClassType(cls);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
