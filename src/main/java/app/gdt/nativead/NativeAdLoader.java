package app.gdt.nativead;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/** Starts a GDT native (self-render) load; the request carries it out. */
public final class NativeAdLoader {
    public final NativeLoadRequest request;

    public NativeAdLoader(NativeLoadRequest request) {
        this.request = request;
    }

    public final void load(Context context, MediationAdSlotValueSet slot) {
        request.load(slot, context);
    }
}
