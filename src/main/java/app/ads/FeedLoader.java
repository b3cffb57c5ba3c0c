/*
 * Carries the notifier, context, slot and params of one Kuaishou feed request from KsFeedRequest
 * to FeedLoadListener and on to each FeedAdAdapter, which takes the notifier as its host.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * State of one Kuaishou feed load, read by FeedLoadListener and its ads.
 */
public final class FeedLoader {
    public final MediationAdLoaderImpl notifier;
    /**
     * Held weakly so a pending load does not keep the caller's Context alive; readers must handle
     * get() returning null.
     */
    public final WeakReference<Context> contextRef;
    public final MediationAdSlotValueSet slot;
    public final Map<String, Object> params;
    public boolean useMainThread;

    public FeedLoader(MediationAdLoaderImpl notifier, Context context, MediationAdSlotValueSet slot, Map<String, Object> params) {
        this.notifier = notifier;
        this.contextRef = new WeakReference<>(context);
        this.slot = slot;
        this.params = params;
    }
}
