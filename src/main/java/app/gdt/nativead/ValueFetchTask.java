package app.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * Reads a value on the main thread: kind 0 the request id (unified or express ad), 1 the app status.
 */
public final class ValueFetchTask implements Callable<Object> {
    public final Object ad;
    public final int kind;

    public ValueFetchTask(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (kind == 1) {
            return ((GdtUnifiedNativeAd) ad).mapAppStatus();
        }
        return ad instanceof GdtExpressNativeAd ? ((GdtExpressNativeAd) ad).getRequestId() : ((GdtUnifiedNativeAd) ad).getRequestId();
    }
}
