/*
 * Forwards the GDT SDK's unified native load results to the mediation loader held in a
 * NativeLoadRequest, either wrapping a loaded ad in GdtUnifiedNativeAd or turning an error into a
 * failure report.
 */
package app.gdt.nativead;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class GdtNativeLoadListener implements NativeADUnifiedListener {
    public final NativeLoadRequest loader;

    public GdtNativeLoadListener(NativeLoadRequest request) {
        this.loader = request;
    }

    @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
    public final void onADLoaded(List<NativeUnifiedADData> list) {
        NativeLoadRequest request = this.loader;
        // Only the first non-null entry is wrapped and reported; any later ads in the list are
        // dropped.
        if (list != null && list.size() > 0) {
            for (NativeUnifiedADData data : list) {
                if (data != null) {
                    request.adLoader.notifyAdSuccess(new GdtUnifiedNativeAd(request, data, request.context, request.adSlot), request.adSlot);
                    return;
                }
            }
            return;
        }
        // A null or empty list is reported as failure code 80001, the same code onNoAD uses when
        // no error object is given.
        request.adLoader.notifyAdFailed(80001, "load list is empty");
    }

    @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
    public final void onNoAD(AdError adError) {
        NativeLoadRequest request = this.loader;
        if (adError != null) {
            request.adLoader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            request.adLoader.notifyAdFailed(80001, "error is null");
        }
    }
}
