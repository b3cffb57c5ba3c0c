package app.gdt.nativead;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;

/**
 * Loaded express views and the ads that wrap them.
 */
public final class NativeExpressCache {
    public static HashMap<NativeExpressADView, GdtExpressNativeAd> cachedViews = new HashMap<>();
}
