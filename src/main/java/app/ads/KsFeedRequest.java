/*
 * Starts a Kuaishou feed load. sceneOf checks the slot id and the load manager, reporting 80001 to
 * the notifier on failure. loadConfigFeedAd then runs with a FeedLoadListener wrapped around a
 * FeedLoader that carries the notifier, context, slot and params.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

/** Loads Kuaishou feed ads; FeedLoadListener hands the first one to the mediation host. */
public final class KsFeedRequest {
    public final MediationAdLoaderImpl notifier;
    public final Map<String, Object> params;

    public KsFeedRequest(MediationAdLoaderImpl notifier, Map<String, Object> params) {
        this.notifier = notifier;
        this.params = params;
    }

    public final void load(Context context, MediationAdSlotValueSet slot) {
        KsScene scene = KsFullVideoRequest.sceneOf(slot, notifier);
        if (scene == null) {
            // sceneOf has already told the host about the failure, so nothing more is sent here.
            return;
        }
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedLoadListener(new FeedLoader(notifier, context, slot, params)));
    }
}
