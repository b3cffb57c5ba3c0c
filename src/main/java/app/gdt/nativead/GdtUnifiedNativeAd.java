/*
 * Wraps a GDT unified native ad (NativeUnifiedADData) as a mediation native ad. The mediation
 * layer drives it through call with integer request codes: lifecycle actions such as resume,
 * pause, destroy, download pause and resume, and negative feedback; value queries such as the
 * destroyed flag, app status, readiness, request id, video duration, a logo bitmap or a new
 * MediaView; bidding notices; and a bind request that unpacks its arguments and runs bindView.
 * When runOnMainThread is set, actions are posted to MainThreadRunner and queries block the caller
 * for at most 500 ms, falling back to a default on timeout.
 */
package app.gdt.nativead;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import app.ads.MediationBridgeUtil;
import app.ads.NativeAdEventCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class GdtUnifiedNativeAd extends MediationNativeAd {
    /**
     * Used to build a MediaView and to decode the logo bitmap; when it is null the MediaView
     * request answers null and the logo request falls through.
     */
    public Context context;
    /**
     * Volatile so the write made by the destroy request is seen by a status query on another
     * thread.
     */
    public volatile boolean destroyed;
    public NativeUnifiedADData nativeAdData;
    public NoOpMediaListener mediaOptions;
    /**
     * Chooses between calling the SDK on the caller's thread and routing the call through
     * MainThreadRunner.
     */
    public boolean runOnMainThread;
    /**
     * Passed to bindMediaView; when it is null a default VideoOption is built on each bind.
     */
    public VideoOption videoOption;
    public FrameLayout.LayoutParams mediaLayoutParams;

    /**
     * Translates the SDK app status into the mediation code: 0 gives 0, 1 gives 6, 2 gives 8, 4
     * gives 2, 8 gives 5, 16 gives 4, 32 gives 3 and 64 gives 7. Any other status, such as 3, and
     * a missing ad both give 1, the same value call uses when the main-thread query fails.
     */
    public final int mapAppStatus() {
        NativeUnifiedADData nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            int status = nativeAdData.getAppStatus();
            if (status != 0) {
                if (status == 1) {
                    return 6;
                }
                if (status == 2) {
                    return 8;
                }
                if (status == 4) {
                    return 2;
                }
                if (status == 8) {
                    return 5;
                }
                if (status == 16) {
                    return 4;
                }
                if (status == 32) {
                    return 3;
                }
                return status == 64 ? 7 : 1;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Binds the ad to the developer's container: it applies the server-bidding price, wraps or
     * reuses a NativeAdContainer as the first child, hands the click and creative views to
     * bindAdToView, optionally fills the binder's media frame with a video MediaView, binds the
     * CTA views and then installs the event listener. viewGroup is dereferenced on every path
     * where the ad is present, so it must not be null then.
     */
    public final void bindView(Activity activity, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder mediationViewBinder) {
        NativeUnifiedADData nativeAdData;
        NativeAdContainer nativeAdContainer;
        // Views in directDownloadViews are appended to creativeViews, creating it if null, so both
        // sets reach bindAdToView and the CTA fallback together. A non-null creativeViews from the
        // caller is appended to in place.
        if (directDownloadViews != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList<>();
            }
            creativeViews.addAll(directDownloadViews);
        }
        // For server bidding the SDK's own eCPM is written back as the bid price before binding.
        if (isServerBidding() && (nativeAdData = this.nativeAdData) != null) {
            nativeAdData.setBidECPM(nativeAdData.getECPM());
        }
        NativeUnifiedADData nativeAdData2 = this.nativeAdData;
        if (nativeAdData2 != null) {
            // An Activity is preferred as the context; without one the container's own context is
            // used.
            Context context = activity == null ? viewGroup.getContext() : activity;
            // Reuse an existing ad container, dropping every view the developer did not add
            if (viewGroup.getChildCount() != 0 && (viewGroup.getChildAt(0)) instanceof NativeAdContainer) {
                nativeAdContainer = (NativeAdContainer) viewGroup.getChildAt(0);
                int i = 0;
                // The index advances only when a child is kept, because removing the child at i
                // shifts the next one into i. For children [A untagged, B tagged], A is removed, B
                // moves to 0 and is kept, and the loop ends at i=1.
                while (i < nativeAdContainer.getChildCount()) {
                    View childAt = nativeAdContainer.getChildAt(i);
                    if (childAt != null) {
                        Object tag = childAt.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        // A child is kept only when it carries the developer-view tag string; an
                        // untagged child or one with any other tag value is removed.
                        if (tag == null || !(tag instanceof String) || !((String) tag).equals("tt_gdt_developer_view")) {
                            nativeAdContainer.removeView(childAt);
                            continue;
                        }
                    }
                    i++;
                }
            } else {
                // First bind: a new container, marked with the root tag, takes the place of the
                // developer's views.
                nativeAdContainer = new NativeAdContainer(context);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // Each child is tagged as a developer view so a later bind into the same group
                // keeps it, then detached before it is added, since a View may have only one
                // parent; it keeps its own layout params.
                while (viewGroup.getChildCount() > 0) {
                    View childAt2 = viewGroup.getChildAt(0);
                    childAt2.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    viewGroup.removeViewInLayout(childAt2);
                    nativeAdContainer.addView(childAt2, childAt2.getLayoutParams());
                }
                viewGroup.removeAllViews();
                // The container fills the group and becomes child 0, which is exactly where the
                // reuse branch looks for it on the next bind.
                viewGroup.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The click views and the merged creative views go to the SDK together with the
            // container and mediaLayoutParams.
            this.nativeAdData.bindAdToView(context, nativeAdContainer, mediaLayoutParams, clickViews, creativeViews);
            if (mediationViewBinder != null) {
                FrameLayout frameLayout = viewGroup.findViewById(mediationViewBinder.mediaViewId);
                // A video MediaView is placed only when the binder's media frame exists and
                // getImageMode() returns 5; it replaces whatever the frame held before.
                if (frameLayout != null && getImageMode() == 5) {
                    MediaView mediaView = new MediaView(context);
                    frameLayout.removeAllViews();
                    frameLayout.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    VideoOption videoOption = this.videoOption;
                    if (videoOption == null) {
                        videoOption = new VideoOption.Builder().build();
                    }
                    nativeAdData2.bindMediaView(mediaView, videoOption, mediaOptions);
                }
                // With a binder, only its call-to-action view is bound as CTA. Without one,
                // creativeViews is used, which now also holds directDownloadViews. Either way nothing
                // is bound when the ad has no CTA text.
                if (!TextUtils.isEmpty(nativeAdData2.getCTAText())) {
                    View viewById = viewGroup.findViewById(mediationViewBinder.callToActionId);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(viewById);
                    nativeAdData2.bindCTAViews(arrayList);
                }
            } else if (creativeViews != null && !TextUtils.isEmpty(nativeAdData2.getCTAText())) {
                nativeAdData2.bindCTAViews(creativeViews);
            }
            nativeAdData2.setNativeAdEventListener(new NativeAdEventCallback(this, 2));
        }
    }

    /**
     * Dispatches on the request code; a branch without its own return falls through to
     * MediationValueUtil.checkClassType(cls).
     */
    @Override
    public final Object call(int type, ValueSet mpValueSet, Class cls) {
        if (type == 8148) {
            // On the main-thread path the action is only posted, so call returns before it runs;
            // on the direct path a null ad is skipped. The pause, download and feedback branches
            // below follow the same pattern.
            if (!this.runOnMainThread) {
                NativeUnifiedADData nativeAdData = this.nativeAdData;
                if (nativeAdData != null) {
                    nativeAdData.resume();
                }
            } else {
                MainThreadRunner.post(new NativeAdAction(this, 0));
            }
        } else if (type == 8149) {
            if (!this.runOnMainThread) {
                NativeUnifiedADData nativeAdData2 = this.nativeAdData;
                if (nativeAdData2 != null) {
                    nativeAdData2.pauseVideo();
                }
            } else {
                MainThreadRunner.post(new NativeAdAction(this, 1));
            }
        } else if (type == 8109) {
            // Set before the cleanup is posted, so a status query issued before that task runs
            // already sees true.
            this.destroyed = true;
            new Handler(Looper.getMainLooper()).post(new NativeAdAction(this, 2));
        } else if (type == 8120) {
            return Boolean.valueOf(this.destroyed);
        } else {
            if (type == 8191) {
                if (!this.runOnMainThread) {
                    NativeUnifiedADData nativeAdData3 = this.nativeAdData;
                    if (nativeAdData3 != null) {
                        nativeAdData3.pauseAppDownload();
                    }
                } else {
                    MainThreadRunner.post(new NativeAdAction(this, 3));
                }
            } else if (type == 8192) {
                if (!this.runOnMainThread) {
                    NativeUnifiedADData nativeAdData4 = this.nativeAdData;
                    if (nativeAdData4 != null) {
                        nativeAdData4.resumeAppDownload();
                    }
                } else {
                    MainThreadRunner.post(new NativeAdAction(this, 4));
                }
            } else if (type == 8193) {
                // Starts at 1, so a main-thread fetch that times out after 500 ms, throws or
                // returns null reports the same value as a missing ad.
                int mapAppStatus = 1;
                if (this.runOnMainThread) {
                    Future future = MainThreadRunner.submit(new ValueFetchTask(this, 1));
                    try {
                        Integer num = (Integer) future.get(500L, TimeUnit.MILLISECONDS);
                        mapAppStatus = num != null ? num.intValue() : 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mapAppStatus = mapAppStatus();
                }
                return Integer.valueOf(mapAppStatus);
            } else if (type == 8121) {
                // Stays not ready unless the ad exists and isValid() is true; on the main-thread
                // path a timeout, an exception or a null result also leaves it not ready.
                MediationConstant.AdIsReadyStatus adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                if (this.runOnMainThread) {
                    Future future2 = MainThreadRunner.submit(new AdReadyCheckTask(this));
                    try {
                        MediationConstant.AdIsReadyStatus adIsReadyStatus2 = (MediationConstant.AdIsReadyStatus) future2.get(500L, TimeUnit.MILLISECONDS);
                        adIsReadyStatus = adIsReadyStatus2 == null ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : adIsReadyStatus2;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    NativeUnifiedADData nativeAdData5 = this.nativeAdData;
                    if (nativeAdData5 != null && nativeAdData5.isValid()) {
                        adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_READY;
                    }
                }
                return adIsReadyStatus;
            } else if (type == 8142) {
                // Win notice: the CPM is cast to int, so any fraction is dropped; a null ad sends
                // nothing and exceptions are swallowed.
                if (this.nativeAdData != null) {
                    try {
                        if (this.runOnMainThread) {
                            MainThreadRunner.execute(new NativeAdAction(this, 5));
                        } else {
                            this.nativeAdData.sendWinNotification((int) getCpm());
                        }
                    } catch (Exception unused) {
                    }
                }
            } else if (type != 8144) {
                if (type == 8194) {
                    if (this.runOnMainThread) {
                        MainThreadRunner.post(new NativeAdAction(this, 6));
                    } else {
                        NativeUnifiedADData nativeAdData7 = this.nativeAdData;
                        if (nativeAdData7 != null) {
                            nativeAdData7.negativeFeedback();
                        }
                    }
                } else if (type == 8159) {
                    // Unpacks the bind arguments: the lists under 8068, 8069 and 8070 become
                    // clickViews, creativeViews and directDownloadViews in that order. The direct
                    // path turns the Bridge into a MediationViewBinder with
                    // MediationBridgeUtil.toViewBinder, while the main-thread path passes the raw
                    // Bridge to UnifiedAdBindTask.
                    Activity activity = (Activity) mpValueSet.objectValue(20033, Activity.class);
                    ViewGroup viewGroup = (ViewGroup) mpValueSet.objectValue(8067, ViewGroup.class);
                    List<View> list = (List) mpValueSet.objectValue(8068, List.class);
                    List<View> list2 = (List) mpValueSet.objectValue(8069, List.class);
                    List<View> list3 = (List) mpValueSet.objectValue(8070, List.class);
                    Bridge bridge = (Bridge) mpValueSet.objectValue(8071, Bridge.class);
                    if (this.runOnMainThread) {
                        MainThreadRunner.post(new UnifiedAdBindTask(this, activity, viewGroup, list, list2, list3, bridge, 1));
                    } else {
                        bindView(activity, viewGroup, list, list2, list3, MediationBridgeUtil.toViewBinder(bridge));
                    }
                } else if (type == 8147) {
                    String str = null;
                    if (this.runOnMainThread) {
                        // Waits at most 500 ms for the request id; on timeout or failure the trace
                        // is printed and null is returned.
                        Future future3 = MainThreadRunner.submit(new ValueFetchTask(this, 0));
                        try {
                            str = (String) future3.get(500L, TimeUnit.MILLISECONDS);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    } else {
                        str = getRequestId();
                    }
                    return str;
                } else if (type == 6164) {
                    if (this.context != null) {
                        // Builds a full-size MediaView from the stored context and registers a
                        // ViewLayoutListener on its tree observer when one is available.
                        MediaView mediaView = new MediaView(this.context);
                        mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        if (mediaView.getViewTreeObserver() != null) {
                            mediaView.getViewTreeObserver().addOnGlobalLayoutListener(
                                    new ViewLayoutListener(this, mediaView, 1));
                        }
                        return mediaView;
                    }
                    return null;
                } else if (type == 8268) {
                    // The video duration is returned as a Double only when the ad exists;
                    // otherwise the call falls through.
                    NativeUnifiedADData nativeAdData6 = this.nativeAdData;
                    if (nativeAdData6 != null) {
                        return Double.valueOf(nativeAdData6.getVideoDuration());
                    }
                } else if (type != 8269 && type == 8267 && this.context != null) {
                    return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.tt_gdt_logo);
                }
            } else {
                // Loss notice: only a BiddingLossReason under bidding_lose_reason in the key-8006
                // map is converted with BiddingUtils.toLossReason and sent; any other value and
                // any exception are ignored.
                Map<String, Object> extra = (Map<String, Object>) mpValueSet.objectValue(8006, Map.class);
                if (extra != null && this.nativeAdData != null) {
                    try {
                        Object obj = extra.get("bidding_lose_reason");
                        if (obj instanceof MediationConstant.BiddingLossReason) {
                            int reason = BiddingUtils.toLossReason((MediationConstant.BiddingLossReason) obj);
                            if (this.runOnMainThread) {
                                MainThreadRunner.execute(new AudioFocusTask(reason, 1, this));
                            } else {
                                this.nativeAdData.sendLossNotification(0, reason, null);
                            }
                        }
                    } catch (Exception unused2) {
                    }
                }
            }
        }
        return MediationValueUtil.checkClassType(cls);
    }

    /**
     * Reads request_id from the ad's extra info; a missing ad, a missing key or any throw,
     * including a null extra-info map, all give null.
     */
    public final String getRequestId() {
        Object obj;
        try {
            NativeUnifiedADData nativeAdData = this.nativeAdData;
            if (nativeAdData != null && (obj = nativeAdData.getExtraInfo().get("request_id")) != null) {
                return obj.toString();
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }


    public GdtUnifiedNativeAd(MediationAdLoaderImpl mediationAdLoaderImpl, Bridge bridge) {
        super(mediationAdLoaderImpl, bridge);
    }

    /**
     * Used by the load listener: it takes the loader from the request, passes a null bridge to the
     * superclass and stores the loaded data and context.
     */
    public GdtUnifiedNativeAd(NativeLoadRequest request, NativeUnifiedADData data, Context context, MediationAdSlotValueSet slot) {
        super(request.adLoader, null);
        this.nativeAdData = data;
        this.context = context;
    }
}
