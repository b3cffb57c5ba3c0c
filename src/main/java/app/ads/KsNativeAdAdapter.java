/*
 * Exposes one KsNativeAd to the mediation bridge, which drives it through call with an integer
 * type code, a ValueSet of arguments and the expected value class. The first group of codes
 * performs actions or reads: view registration, video size, URL and llsid, destroy, and bidding
 * win or loss reports. Codes that do not return there drop through a second group that serves the
 * video view, duration, cover-image map and logo bitmap, and anything unmatched ends at
 * MediationValueUtil.checkClassType. The public fields are the shared state. Destroy clears ksAd,
 * and useMainThread moves registration and the size, URL and llsid reads onto MainThreadRunner.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.R;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import app.gdt.nativead.MainThreadRunner;
import timber.log.Timber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// ═══════════════════════════════════════════════════════════════════════════════
// 公开类
// ═══════════════════════════════════════════════════════════════════════════════

/**
 * 快手信息流/自渲染广告代理
 */
public final class KsNativeAdAdapter extends MediationNativeAd {

    /**
     * The wrapped ad; the destroy code sets it to null, and later calls then mostly return
     * defaults.
     */
    public KsNativeAd ksAd;
    /**
     * Only its mute flag is read, by createVideoView, to set the video sound.
     */
    public MediationAdSlotValueSet slotValues;
    /**
     * When true, SDK work goes through MainThreadRunner. Reads are submitted and waited on for at most
     * 500 ms each.
     */
    public boolean useMainThread;
    /**
     * Used by the video-view and logo-bitmap codes; with no context those return null or the class
     * default.
     */
    public Context context;

    /**
     * Given to the SDK as the interaction listener when views are registered.
     */
    public NativeInteractionListener interactionListener;

    public KsNativeAdAdapter(MediationAdLoaderImpl mediationAdLoader, Bridge bridge) {
        super(mediationAdLoader, bridge);
    }

    @Override
    public ValueSet values() {
        return null;
    }

    /**
     * Each group is an if/else chain on type, so at most one branch in each group runs; the 500 ms
     * waits below block the calling thread.
     */
    @Override
    public Object call(int type, ValueSet values, Class valueType) {
        // 1. 先执行逻辑
        if (type == 8159) {
            // 注册交互 view
            Activity activity = values.objectValue(20033, Activity.class);
            ViewGroup container = values.objectValue(8067, ViewGroup.class);
            List<View> clickViews = values.objectValue(8068, List.class);
            List<View> creativeViews = values.objectValue(8069, List.class);
            Bridge bridgeViewBinder = values.objectValue(8071, Bridge.class);
            // On the main-thread path the arguments are posted with a trailing 0, and call returns
            // before registration happens; otherwise the bridge binder is converted and
            // registration runs on the calling thread.
            if (useMainThread) {
                MainThreadRunner.post(new MediationBinderTask(this, activity, container, clickViews, creativeViews, bridgeViewBinder, 0));
            } else {
                MediationViewBinder binder = MediationBridgeUtil.toViewBinder(bridgeViewBinder);
                registerView(activity, container, clickViews, creativeViews, binder);
            }

        } else if (type == 8161) {
            // 视频宽度
            int result = 0;
            if (useMainThread) {
                Future<?> widthTask = MainThreadRunner.submit(new AdVideoInfoCallable(this, 0));
                try {
                    // Worked case: if the main-thread read does not finish within 500 ms, get
                    // throws TimeoutException, the trace is printed and 0 is returned; a null
                    // result also leaves 0.
                    Integer w = (Integer) widthTask.get(500L, TimeUnit.MILLISECONDS);
                    if (w != null) {
                        result = w;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Off the main-thread path, a missing ad yields 0.
                if (ksAd != null) {
                    result = ksAd.getVideoWidth();
                }
            }
            return result;
        } else if (type == 8162) {
            // 视频高度
            int result = 0;
            if (useMainThread) {
                Future<?> heightTask = MainThreadRunner.submit(new AdVideoInfoCallable(this, 1));
                try {
                    // Same timeout handling as the width read: a late or null answer gives a
                    // height of 0.
                    Integer h = (Integer) heightTask.get(500L, TimeUnit.MILLISECONDS);
                    if (h != null) {
                        result = h;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (ksAd != null) {
                    result = ksAd.getVideoHeight();
                }
            }
            return result;
        } else if (type == 8163) {
            // 视频地址
            String result = "";
            if (useMainThread) {
                Future<?> videoUrlTask = MainThreadRunner.submit(new AdVideoInfoCallable(this, 2));
                try {
                    // A timeout or failure keeps the empty-string default.
                    result = (String) videoUrlTask.get(500L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // On the direct path, the URL is only read when custom video is in use; otherwise
                // the empty string is returned.
                if (isUseCustomVideo() && ksAd != null) {
                    result = ksAd.getVideoUrl();
                }
            }
            return String.valueOf(result);
        } else if (type == 8164) {
            if (isUseCustomVideo()) {
                // The event callback is only offered for custom video; otherwise null is returned.
                return new NativeAdEventCallback(this, 0);
            }
            return null;
        } else if (type == 8320) {
            // When this check fails, the code falls through to the class default instead of
            // returning null.
            if (isUseCustomVideo() && ksAd != null) {
                return new KsVideoRenderer(ksAd, 0);
            }
        } else if (type == 8109) {
            // 销毁
            if (ksAd != null) {
                // The play listener is cleared before the reference is dropped; afterwards code
                // 8120 reports true.
                ksAd.setVideoPlayListener(null);
                ksAd = null;
            }
        } else if (type == 8120) {
            return ksAd == null;
        } else if (type == 8147) {
            // llsid
            String llsid = null;
            if (useMainThread) {
                Future<?> llsidTask = MainThreadRunner.submit(new AdVideoInfoCallable(this, 3));
                try {
                    // Throwable is caught here, so any failure of the task leaves llsid null.
                    llsid = (String) llsidTask.get(500L, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            } else {
                llsid = getLlsid();
            }
            return llsid;
        } else if (type == 8142) {
            // 竞价成功
            if (MediationBridgeUtil.isBiddingWin(ksAd)) {
                // The win is only reported when MediationBridgeUtil.isBiddingWin accepts the ad,
                // and the bid map comes from key 8006.
                Map<String, ?> map = values.objectValue(8006, Map.class);
                Timber.e("-------ks_bid_win --------- map = ", map);
                if (map != null) {
                    long bidEcpm = MediationBridgeUtil.getBidEcpm(map);
                    long loseBidEcpm = MediationBridgeUtil.getLoseBidEcpm(map);

                    MediationApiLog.i("-------ks_bid_win --------- bidEcpm = " + bidEcpm + " loseBidEcpm = " + loseBidEcpm);

                    if (ksAd != null) {
                        // Both the winning bid and the losing bid from the map go to the SDK.
                        ksAd.setBidEcpm(bidEcpm, loseBidEcpm);
                    }
                }
            }
        } else if (type == 8144) {
            // 竞价失败
            if (MediationBridgeUtil.isBiddingLose(ksAd)) {
                // Loss reports follow the same gate, using isBiddingLose.
                Map<String, ?> map = values.objectValue(8006, Map.class);

                Timber.e("-------ks_bid_lose --------- map = ", map);
                if (map != null) {
                    int failureCode = MediationBridgeUtil.getFailureCode(map);
                    int bidEcpm = MediationBridgeUtil.getWinEcpm(map);
                    int type2 = MediationBridgeUtil.getAdnType(map);
                    String name = MediationBridgeUtil.getAdnName(map);

                    MediationApiLog.i("-------ks_bid_lose --------- bidEcpm = " + bidEcpm + " failureCode = " + failureCode);

                    if (ksAd != null) {
                        // The reason carries the winner's ecpm, network type and name, and it is
                        // reported together with the failure code from the map.
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        reason.setWinEcpm(bidEcpm);
                        reason.setAdnType(type2);
                        reason.setAdnName(name);
                        ksAd.reportAdExposureFailed(failureCode, reason);
                    }
                }
            }
        }

        // 2. 后返回
        if (type == 6164) {
            // The second group is reached by these codes and by first-group codes that did not
            // return.
            if (context != null) {
                return createVideoView(context);
            }
            return null;
        } else if (type == 8268) {
            if (ksAd != null) {
                // The duration is returned boxed as a Double.
                return (double) ksAd.getVideoDuration();
            }
        } else if (type == 8269) {
            if (ksAd != null) {
                KsImage coverImage = ksAd.getVideoCoverImage();
                if (coverImage != null) {
                    // Cover details go out as a map under four fixed keys; a missing cover image
                    // falls to the class default.
                    Map<String, Object> map = new HashMap<>();
                    map.put("video_img_url", coverImage.getImageUrl());
                    map.put("video_img_width", coverImage.getWidth());
                    map.put("video_img_height", coverImage.getHeight());
                    map.put("video_img_valid", coverImage.isValid());
                    return map;
                }
            }
        } else if (type == 8267) {
            if (context != null) {
                // The logo is decoded fresh from the adapter's bundled drawable on each call.
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_ks_logo);
            }
        }
        // Every path that has not returned above ends here with the default for valueType.
        return MediationValueUtil.checkClassType(valueType);
    }

    /**
     * Builds a new play config on each call, with sound on exactly when the slot is not muted;
     * returns null without a context or ad.
     */
    public final View createVideoView(Context context) {
        if (context != null && ksAd != null) {
            KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
            videoPlayConfig.setVideoSoundEnable(!slotValues.isMuted());
            return ksAd.getVideoView(context, videoPlayConfig);
        } else {
            return null;
        }
    }

    public final String getLlsid() {
        try {
            if (ksAd != null) {
                // Any throw while reading the extra info, including a null map, is swallowed and
                // gives null, as do a missing ad or a missing llsid key.
                Object llsid = ksAd.getMediaExtraInfo().get("llsid");
                if (llsid != null) {
                    return llsid.toString();
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Registers the container and click views with the SDK. Only when a view binder is given and
     * the ad has a source logo URL does it then fill the binder's logo slot and bind the video
     * view; without either, no logo or video view is set up.
     */
    public final void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, MediationViewBinder viewBinder) {
        Context context = activity;
        // 把 creativeViews 合并到 clickViews 里面
        if (clickViews != null && creativeViews != null) {
            // This adds the creative views into the caller's own click list; a null click list
            // leaves the creative views unregistered.
            clickViews.addAll(creativeViews);
        }
        // 没有 activity 时用容器的 context
        if (activity == null) {
            // Without an activity, the container's context is used to build the logo and video
            // views.
            context = container.getContext();
        }

        if (ksAd != null) {
            ksAd.registerViewForInteraction(container, clickViews, interactionListener);
        }

        // 显示广告来源 logo
        if (viewBinder != null && ksAd != null && ksAd.getAdSourceLogoUrl(1) != null) {
            View logoLayout = container.findViewById(viewBinder.logoLayoutId);
            if (logoLayout != null) {
                logoLayout.setVisibility(View.VISIBLE);
                // A ViewGroup slot is emptied and given a new ImageView, while an ImageView slot
                // is loaded in place.
                if (logoLayout instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) logoLayout;
                    viewGroup.removeAllViews();
                    ImageView logoIv = new ImageView(context);
                    new ImageLoadTask(logoIv).execute(ksAd.getAdSourceLogoUrl(1));
                    logoIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    viewGroup.addView(logoIv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (logoLayout instanceof ImageView) {
                    ImageView imageView = (ImageView) logoLayout;
                    new ImageLoadTask(imageView).execute(ksAd.getAdSourceLogoUrl(1));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }

            // 自定义视频且有视频地址时不绑定视频 view
            if (!isUseCustomVideo() || ksAd == null || TextUtils.isEmpty(ksAd.getVideoUrl())) {
                FrameLayout videoContainer = container.findViewById(viewBinder.mediaViewId);
                if (ksAd != null && videoContainer != null) {
                    View adView = createVideoView(context);
                    if (adView != null) {
                        // A View may have only one parent, so the SDK view is detached from any
                        // earlier container before being added here.
                        removeSelfFromParent(adView);
                        videoContainer.removeAllViews();
                        videoContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
            }
        }
    }
}
