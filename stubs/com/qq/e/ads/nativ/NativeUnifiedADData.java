// Stand-in for a GDT native ad: no network; binding only records the container, bidding and state calls are recorded.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    public int ecpm;
    public int bidEcpm;
    public int winPrice = -1;
    public int lossReason = -1;
    public boolean destroyed;
    public NativeAdContainer boundContainer;
    public NativeADEventListener eventListener;

    public int getAppStatus() {
        return 0;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    /**
     * This only records the container. No views are wired, so the event listener is never called.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> ctaViews) {
        boundContainer = container;
    }

    /**
     * This does nothing. No video is bound and the media listener is never called.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }

    public String getCTAText() {
        return null;
    }

    public void bindCTAViews(List<View> views) {
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void resume() {
    }

    public void pauseVideo() {
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public boolean isValid() {
        return !destroyed;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossReason = reason;
    }

    public void negativeFeedback() {
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        destroyed = true;
    }
}
