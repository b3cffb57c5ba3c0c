/*
 * Loads GDT express ads for the mediation host and keeps a static map from each delivered view to
 * the ad wrapping it, shared by all instances. A load sizes the ads from the slot and requests the
 * slot's ad count. It reports either one success per view or a single failure.
 */
package app.gdt.nativead;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;

/**
 * Loaded express views and the ads that wrap them.
 */
public final class NativeExpressCache {
    /**
     * This class only adds entries, so an entry stays for as long as the map keeps it, beyond the
     * load that added it.
     */
    public static HashMap<NativeExpressADView, GdtExpressNativeAd> cachedViews = new HashMap<>();
    /** The same map as cachedViews. */
    public static final HashMap<NativeExpressADView, GdtExpressNativeAd> cache = cachedViews;

    public final MediationAdLoaderImpl adLoader;

    public NativeExpressCache(MediationAdLoaderImpl adLoader) {
        this.adLoader = adLoader;
    }

    /** Loads GDT express ads; each view is wrapped, kept in the map and handed to the mediation host. */
    public final void load(Context context, MediationAdSlotValueSet slot) {
        new NativeExpressAD(context, new ADSize(slot.getWidth(), slot.getHeight()), slot.getADNId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A null or empty list is reported as failure 80001 rather than as a success
                // carrying no ads.
                if (list == null || list.isEmpty()) {
                    adLoader.notifyAdFailed(80001, "load list is empty");
                    return;
                }
                for (NativeExpressADView view : list) {
                    // Each view gets its own wrapper, and the host is notified once per view, so
                    // three views mean three success calls.
                    GdtExpressNativeAd ad = new GdtExpressNativeAd(adLoader, null);
                    ad.expressAdView = view;
                    ad.expressCache = NativeExpressCache.this;
                    cachedViews.put(view, ad);
                    adLoader.notifyAdSuccess(ad, null);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // A null error still fails the load, with code 80001 and a fixed message, so the
                // host is still answered.
                adLoader.notifyAdFailed(error != null ? error.getErrorCode() : 80001, error != null ? error.getErrorMsg() : "error is null");
            }
        }).loadAD(slot.getAdCount());
    }
}
