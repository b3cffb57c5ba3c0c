package bidding;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** A GDT reward video ad loaded for bidding; the mediation host sets its price, sent to the ad on a win. */
public class BiddingAdLoader {
    public RewardVideoAD ad;
    public double cpm;

    public double getCpm() {
        return cpm;
    }
}
