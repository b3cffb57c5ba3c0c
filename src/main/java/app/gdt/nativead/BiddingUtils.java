package app.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

/**
 * Maps the mediation loss reason to GDT's loss code (1 low price, 2 no ad, 10001 other).
 */
public final class BiddingUtils {
    public static int toLossReason(MediationConstant.BiddingLossReason reason) {
        if (reason == MediationConstant.BiddingLossReason.LOW_PRICE) {
            return 1;
        }
        if (reason == MediationConstant.BiddingLossReason.NO_AD) {
            return 2;
        }
        return 10001;
    }
}
