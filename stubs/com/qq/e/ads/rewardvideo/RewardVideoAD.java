// Stand-in for a GDT reward video ad: loads at once, no network; bidding calls and showing are recorded.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAD {
    public int winPrice = -1;
    public int ecpm;
    public int bidEcpm;
    public boolean loaded;
    public Activity shownOn;

    public RewardVideoAD() {
    }

    public RewardVideoAD(Context context, String posId) {
    }

    public void loadAD() {
        loaded = true;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        bidEcpm = price;
    }

    public void showAD(Activity activity) {
        shownOn = activity;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }
}
