/*
 * Holds one GDT self-render load. The slot and context are stored before the request starts, so
 * they are already set when the listener built from this object gets any callback.
 */
package app.gdt.nativead;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedAD;

/**
 * One GDT native (self-render) load; the result goes to adLoader through GdtNativeLoadListener.
 */
public final class NativeLoadRequest {
    public final MediationAdLoaderImpl adLoader;
    public Context context;
    public MediationAdSlotValueSet adSlot;

    public NativeLoadRequest(MediationAdLoaderImpl adLoader) {
        this.adLoader = adLoader;
    }

    public final void load(MediationAdSlotValueSet slot, Context context) {
        this.adSlot = slot;
        this.context = context;
        // The slot's ADN id and ad count shape the request. Calling load again on the same object
        // overwrites the stored slot and context.
        new NativeUnifiedAD(context, slot.getADNId(), new GdtNativeLoadListener(this)).loadData(slot.getAdCount());
    }
}
