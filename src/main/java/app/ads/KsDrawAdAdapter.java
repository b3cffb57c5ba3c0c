/*
 * Wraps one Kuaishou draw ad for the mediation host. KsDrawAdListener creates it with the slot's
 * width and height. On 6083 it builds the draw view from the Context, if that is still live, and
 * reports render success with those sizes. 6081 returns the view, 8109 drops the ad, and 8120 then
 * answers true.
 */
package app.ads;

import android.content.Context;
import android.util.Size;
import android.view.View;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

/**
 * One loaded Kuaishou draw ad: 6083 renders its view, 6081 gives it, 8109 drops the ad.
 */
public final class KsDrawAdAdapter extends MediationNativeAd {
    public KsDrawAd drawAd;
    public final WeakReference<Context> contextRef;
    public View drawView;
    /**
     * The slot's size, which is reported back on render. For example, a 1080 by 1920 slot is
     * notified as rendered at 1080 by 1920, whatever size the view itself takes.
     */
    public final Size renderSize;

    public KsDrawAdAdapter(MediationAdLoaderImpl loader, KsDrawAd drawAd, Context context, Size renderSize) {
        super(loader, null);
        this.drawAd = drawAd;
        this.contextRef = new WeakReference<>(context);
        this.renderSize = renderSize;
    }

    @Override
    public Object call(int type, ValueSet values, Class cls) {
        if (type == 6083) {
            Context context = contextRef.get();
            // Rendering is skipped silently when the ad was dropped or the Context was collected.
            // In that case drawView keeps its old value and no render success is sent.
            if (drawAd != null && context != null) {
                drawView = drawAd.getDrawView(context);
                notifyRenderSuccess(renderSize.getWidth(), renderSize.getHeight());
            }
        } else if (type == 6081) {
            return drawView;
        } else if (type == 8109) {
            drawAd = null;
        } else if (type == 8120) {
            return drawAd == null;
        }
        // 6083, 8109 and unlisted types answer with checkClassType's default for cls.
        return MediationValueUtil.checkClassType(cls);
    }
}
