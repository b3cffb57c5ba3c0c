/*
 * Runs one express-ad operation against the ad's current view. Once the view has been released by
 * kind 1, every later task on the ad does nothing.
 */
package app.gdt.nativead;

/**
 * Express-ad work for the main thread: 0 render, 1 release the view, 2 report a bidding win.
 */
public final class ExpressAdTask implements Runnable {
    public final GdtExpressNativeAd ad;
    public final int kind;

    public ExpressAdTask(GdtExpressNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (ad.expressAdView == null) {
            return;
        }
        switch (kind) {
            case 0:
                ad.expressAdView.render();
                break;
            case 1:
                ad.expressAdView.destroy();
                // Clearing the field is what turns later tasks on this ad into no-ops.
                ad.expressAdView = null;
                break;
            default:
                // Any kind other than 0 and 1 reports a win, with the CPM cast to int.
                ad.expressAdView.sendWinNotification((int) ad.getCpm());
        }
    }
}
