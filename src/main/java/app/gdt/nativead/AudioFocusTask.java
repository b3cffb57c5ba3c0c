package app.gdt.nativead;

/**
 * Reports a bidding loss on the main thread: kind 1 for a unified ad, 2 for an express ad, with
 * value as GDT's loss code.
 */
public final class AudioFocusTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public AudioFocusTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            GdtUnifiedNativeAd ad = (GdtUnifiedNativeAd) target;
            if (ad.nativeAdData != null) {
                ad.nativeAdData.sendLossNotification(0, value, null);
            }
        } else if (kind == 2) {
            GdtExpressNativeAd ad = (GdtExpressNativeAd) target;
            if (ad.expressAdView != null) {
                ad.expressAdView.sendLossNotification(0, value, null);
            }
        }
    }
}
