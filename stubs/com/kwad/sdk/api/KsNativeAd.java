// Stand-in for a Kuaishou native ad: a plain video View, records bidding reports and registration.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    public interface VideoPlayListener {
    }

    public long bidEcpm = -1;
    public int lossCode = -1;
    public ViewGroup registeredContainer;
    public VideoPlayListener videoPlayListener;

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public String getVideoUrl() {
        return null;
    }

    public int getVideoDuration() {
        return 0;
    }

    public KsImage getVideoCoverImage() {
        return null;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getAdSourceLogoUrl(int type) {
        return null;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    /**
     * Only the winning price is kept. The losing bid is dropped.
     */
    public void setBidEcpm(long bidEcpm, long loseBidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public void reportAdExposureFailed(int code, AdExposureFailedReason reason) {
        lossCode = code;
    }

    /**
     * This only records the container. Click views and the listener are ignored, so onAdClicked
     * and onAdShow never fire.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        registeredContainer = container;
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return new View(context);
    }
}
