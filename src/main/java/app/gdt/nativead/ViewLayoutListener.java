/*
 * Works once per registration: on the first global layout after it is added to the media view's
 * tree observer, it removes itself and binds the ad's video.
 */
package app.gdt.nativead;

import android.view.ViewTreeObserver;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;

/**
 * Binds the ad's video to the host's media view once it has been laid out.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GdtUnifiedNativeAd ad;
    public final MediaView mediaView;
    public final int kind;

    public ViewLayoutListener(GdtUnifiedNativeAd ad, MediaView mediaView, int kind) {
        this.ad = ad;
        this.mediaView = mediaView;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first keeps the bind to a single time, since global layout fires
        // again on every later layout pass.
        mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (ad.nativeAdData != null) {
            // When no video option is stored, a default one is built. An ad whose data is already
            // null is skipped.
            VideoOption option = ad.videoOption != null ? ad.videoOption : new VideoOption.Builder().build();
            ad.nativeAdData.bindMediaView(mediaView, option, ad.mediaOptions);
        }
    }
}
