// Stand-in for a GDT express ad: a plain FrameLayout; bidding calls are recorded.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public int ecpm;
    public int bidEcpm;
    public int winPrice = -1;
    public int lossReason = -1;
    public boolean rendered;
    public boolean destroyed;

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * This only sets a flag. Nothing is drawn and no render callback follows.
     */
    public void render() {
        rendered = true;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    /**
     * Only the reason is kept. The price and adnId are dropped.
     */
    public void sendLossNotification(int price, int reason, String adnId) {
        lossReason = reason;
    }

    public void destroy() {
        destroyed = true;
    }
}
