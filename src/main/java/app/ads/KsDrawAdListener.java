/*
 * Receives the result of a Kuaishou draw-ad load. Each non-null ad in the list becomes a
 * KsDrawAdAdapter tied to the holder's KsDrawLoader and carrying the slot size and the bidding
 * flag. The loader is then told of success with all the adapters, or of failure 80001 when none
 * remain. Load errors pass straight through with their own code and message.
 */
package app.ads;

import android.content.Context;
import android.util.Size;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Kuaishou draw-ad load callback: wraps each ad in a KsDrawAdAdapter and hands the list to the loader.
 */
public final class KsDrawAdListener implements KsLoadManager.DrawAdListener {
    public final DrawLoaderHolder holder;
    public final Context context;
    public final MediationAdSlotValueSet slot;
    /**
     * Copied onto each adapter's serverBidding.
     */
    public final boolean bidding;

    public KsDrawAdListener(DrawLoaderHolder holder, Context context, MediationAdSlotValueSet slot, boolean bidding) {
        this.holder = holder;
        this.context = context;
        this.slot = slot;
        this.bidding = bidding;
    }

    @Override
    public void onError(int code, String msg) {
        holder.drawLoader.notifyAdFailed(code, msg);
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> list) {
        KsDrawLoader loader = holder.drawLoader;
        List<KsDrawAdAdapter> ads = new ArrayList<>();
        // A null list and null entries are skipped rather than failing the load. For example, [ad,
        // null, ad] gives two adapters, while [null] gives none and so ends in failure 80001.
        if (list != null) {
            for (KsDrawAd ad : list) {
                if (ad != null) {
                    // Each ad gets its own Size, built from the same slot width and height.
                    KsDrawAdAdapter adapter = new KsDrawAdAdapter(loader, ad, context, new Size(slot.getWidth(), slot.getHeight()));
                    adapter.serverBidding = bidding;
                    ads.add(adapter);
                }
            }
        }
        if (ads.isEmpty()) {
            loader.notifyAdFailed(80001, "load成功，list为空");
        } else {
            loader.notifyAdSuccess(ads, null);
        }
    }
}
