/*
 * Wraps one loaded Kuaishou feed ad as a mediation native ad. start, called directly or through
 * perform when the adapter is queued as a QueuedAdAction, asks the Kuaishou ad to render with a
 * FeedRenderAdapterListener bound to this adapter. The host then reads feedView back through call
 * with 6081, while 8109 and 8120 drop the ad and ask whether it is gone.
 */
package app.ads;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.sdk.api.KsFeedAd;

import java.util.Map;

/**
 * One loaded Kuaishou feed ad: rendered on start, reported loaded once rendered; 6081 gives its view.
 */
public final class FeedAdAdapter extends MediationNativeAd implements QueuedAdAction {
    public final FeedLoader loader;
    public KsFeedAd ksAd;
    public View feedView;
    public Bridge mGMAd;

    public FeedAdAdapter(FeedLoader loader, KsFeedAd ad, MediationAdSlotValueSet slot, Map<String, Object> params) {
        // The loader's notifier becomes the host for this ad, so show and click notifications
        // reach whoever started the feed load.
        super(loader.notifier, null);
        this.loader = loader;
        this.ksAd = ad;
    }

    public final void start() {
        // start needs ksAd to be non-null, so it must not run after a call with 8109 has cleared
        // the ad.
        ksAd.render(new FeedRenderAdapterListener(this));
    }

    @Override
    public void perform() {
        start();
    }

    @Override
    public Object call(int type, ValueSet values, Class cls) {
        if (type == 6081) {
            // Returns null until feedView has been set.
            return feedView;
        } else if (type == 8109) {
            ksAd = null;
        } else if (type == 8120) {
            // Answers true only once 8109 has cleared ksAd.
            return ksAd == null;
        }
        // 8109 and every unlisted type fall through to the default value checkClassType gives for
        // cls.
        return MediationValueUtil.checkClassType(cls);
    }
}
