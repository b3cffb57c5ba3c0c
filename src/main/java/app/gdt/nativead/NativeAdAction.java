/*
 * Performs one operation on a unified GDT ad's data, chosen by kind. The data is read once into a
 * local, so the whole switch acts on the same object.
 */
package app.gdt.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * Unified-ad work for the main thread: 0 resume, 1 pause video, 2 destroy, 3 pause download,
 * 4 resume download, 5 report a bidding win, 6 negative feedback.
 */
public final class NativeAdAction implements Runnable {
    public final GdtUnifiedNativeAd ad;
    public final int kind;

    public NativeAdAction(GdtUnifiedNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NativeUnifiedADData data = ad.nativeAdData;
        // After a destroy the field is null, so every later action on this ad returns here.
        if (data == null) {
            return;
        }
        switch (kind) {
            case 0:
                data.resume();
                break;
            case 1:
                data.pauseVideo();
                break;
            case 2:
                data.destroy();
                // Dropping the reference also makes AdReadyCheckTask report not ready and
                // ViewLayoutListener skip binding.
                ad.nativeAdData = null;
                break;
            case 3:
                data.pauseAppDownload();
                break;
            case 4:
                data.resumeAppDownload();
                break;
            case 5:
                // The win is reported with the ad's CPM cast to int.
                data.sendWinNotification((int) ad.getCpm());
                break;
            // Kind 6 and any unknown kind both send negative feedback.
            default:
                data.negativeFeedback();
        }
    }
}
