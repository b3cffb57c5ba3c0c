/*
 * Reads one property of the native ad held by source, picked by kind: 0 gives the video width, 1
 * the video height, 2 the video URL, and any other value the adapter's llsid. Width and height
 * fall back to 0 and the URL to an empty string when the adapter has no ad. The URL is also empty
 * unless the adapter uses custom video.
 */
package app.ads;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public final class AdVideoInfoCallable implements Callable {


    /**
     * Picks the value call returns, by way of the nested switches below.
     */
    public final int kind;
    public final KsNativeAdAdapter source;

    public AdVideoInfoCallable(KsNativeAdAdapter source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        String url = "";
        Integer size;
        KsNativeAd ksAd;
        KsNativeAdAdapter adv;
        switch (this.kind) {
            case 0:
                // This 0 is what gets returned when ksAd is null.
                size = 0;
                adv = this.source;
                switch(this.kind){
                    case 0:
                        ksAd = adv.ksAd;
                        if (ksAd != null){
                            size = ksAd.getVideoWidth();
                        }
                        return size;
                    default:
                        ksAd = adv.ksAd;
                        if (ksAd != null){
                            size = ksAd.getVideoHeight();
                        }
                        return size;
                }
            // For kind 1 the inner switch reaches its default, so the video height is returned.
            case 1:
                size = 0;
                adv = this.source;
                switch(this.kind){
                    case 0:
                        ksAd = adv.ksAd;
                        if (ksAd != null){
                            size = ksAd.getVideoWidth();
                        }
                        return size;
                    default:
                        ksAd = adv.ksAd;
                        if (ksAd != null){
                            size = ksAd.getVideoHeight();
                        }
                        return size;
                }
            case 2:
                adv = this.source;
                switch(this.kind){
                    case 2:
                        // Without custom video the empty url is returned even when an ad is
                        // loaded.
                        if (adv.isUseCustomVideo()) {
                            ksAd = adv.ksAd;
                            if (ksAd != null) {
                                url = ksAd.getVideoUrl();
                            }
                        }
                        return url;
                    default:
                        return adv.getLlsid();
                }

            // Kinds 3 and above, and negative kinds, reach the inner default and return getLlsid.
            default:
                adv = this.source;
                switch (this.kind) {
                    case 2:
                        if (adv.isUseCustomVideo()) {
                            ksAd = adv.ksAd;
                            if (ksAd != null) {
                                url = ksAd.getVideoUrl();
                            }
                        }
                        return url;
                    default:
                        return adv.getLlsid();
                }
        }
    }
}
