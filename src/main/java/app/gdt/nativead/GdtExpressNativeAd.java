/*
 * Wraps an express (template) native ad view from the GDT SDK as a mediation native ad, answering
 * integer-coded requests from the mediation layer through call. Each request either acts on the
 * held NativeExpressADView directly or, when runOnMainThread is set, hands the work to
 * MainThreadRunner; value-returning requests then wait at most 500 ms for the answer. The
 * destroyed flag is volatile so the write made by the destroy request is seen by a status query on
 * another thread. Requests without their own return value fall through to
 * MediationValueUtil.checkClassType.
 */
package app.gdt.nativead;

import android.os.Handler;
import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class GdtExpressNativeAd extends MediationNativeAd {
    public volatile boolean destroyed;
    public NativeExpressADView expressAdView;
    public NativeExpressCache expressCache;
    public boolean runOnMainThread;

    /**
     * Reports a dislike that has no selectable reason: the same fixed message goes to both the
     * click and the select callbacks, with an empty extra map and -1 as the selection index.
     */
    public final void notifyDislikeWithoutReason() {
        notifyDislikeClick("gdt信息流模板dislike接口无关闭原因", new HashMap());
        notifyDislikeSelect(-1, "gdt信息流模板dislike接口无关闭原因");
    }

    /**
     * Reads request_id from the view's extra info; a missing view, a missing key or any throw,
     * including a null extra-info map, all give null.
     */
    public final String getRequestId() {
        Object obj;
        try {
            NativeExpressADView nativeExpressADView = this.expressAdView;
            if (nativeExpressADView != null && (obj = nativeExpressADView.getExtraInfo().get("request_id")) != null) {
                return obj.toString();
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public final Object call(int type, ValueSet mpValueSet, Class cls) {
        if (type == 6083) {
            // With runOnMainThread the render is queued on MainThreadRunner and the call returns
            // at once; otherwise the view renders on the calling thread, and a null view is
            // skipped.
            if (this.runOnMainThread) {
                MainThreadRunner.post(new ExpressAdTask(this, 0));
            } else if (this.expressAdView != null) {
                this.expressAdView.render();
            }
        } else if (type == 6081) {
            // For server bidding the SDK's own eCPM is written back as the bid price before the
            // view is handed out.
            if (isServerBidding()) {
                this.expressAdView.setBidECPM(this.expressAdView.getECPM());
            }
            return this.expressAdView;
        } else if (type == 8135) {
            return Boolean.TRUE;
        } else {
            if (type == 8109) {
                // The flag is set before the main-thread task is posted, so a status query made in
                // between already reports true.
                this.destroyed = true;
                // Removes this view from the static NativeExpressCache.cachedViews map so the map
                // does not keep it after destroy.
                HashMap views = NativeExpressCache.cachedViews;
                if (views != null) {
                    views.remove(this.expressAdView);
                }
                new Handler(Looper.getMainLooper()).post(new ExpressAdTask(this, 1));
            } else if (type == 8120) {
                return Boolean.valueOf(this.destroyed);
            } else {
                if (type == 8142) {
                    try {
                        if (this.expressAdView != null) {
                            if (this.runOnMainThread) {
                                MainThreadRunner.execute(new ExpressAdTask(this, 2));
                            } else {
                                // Casting the CPM to int drops any fraction, so 12.9 is sent as
                                // 12; any exception from the notification is swallowed.
                                this.expressAdView.sendWinNotification((int) getCpm());
                            }
                        }
                    } catch (Exception unused) {
                    }
                } else if (type == 8144) {
                    // The loss reason comes from the map stored under key 8006; only a
                    // BiddingLossReason under bidding_lose_reason is converted with
                    // BiddingUtils.toLossReason and reported, and any other value is ignored.
                    Map<String, Object> extra = (Map) mpValueSet.objectValue(8006, Map.class);
                    if (extra != null && this.expressAdView != null) {
                        try {
                            Object obj = extra.get("bidding_lose_reason");
                            if (obj instanceof MediationConstant.BiddingLossReason) {
                                int reason = BiddingUtils.toLossReason((MediationConstant.BiddingLossReason) obj);
                                if (this.runOnMainThread) {
                                    MainThreadRunner.execute(new AudioFocusTask(reason, 2, this));
                                } else {
                                    this.expressAdView.sendLossNotification(0, reason, null);
                                }
                            }
                        } catch (Exception unused2) {
                        }
                    }
                } else if (type == 8147) {
                    String str = null;
                    if (this.runOnMainThread) {
                        // Runs the request-id lookup through MainThreadRunner and waits at most
                        // 500 ms; on timeout or failure the trace is printed and null is returned.
                        Future future = MainThreadRunner.submit(new ValueFetchTask(this, 0));
                        try {
                            str = (String) future.get(500L, TimeUnit.MILLISECONDS);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    } else {
                        str = getRequestId();
                    }
                    return str;
                }
            }
        }
        return MediationValueUtil.checkClassType(cls);
    }

    @Override
    public final ValueSet values() {
        return null;
    }


    public GdtExpressNativeAd(MediationAdLoaderImpl mediationAdLoaderImpl, Bridge bridge) {
        super(mediationAdLoaderImpl, bridge);
    }
}
