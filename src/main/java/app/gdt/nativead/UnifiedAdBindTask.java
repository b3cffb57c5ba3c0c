/*
 * Carries everything needed to bind a unified GDT ad's views, so the binding can be queued as a
 * Runnable, for example through MainThreadRunner, and done later.
 */
package app.gdt.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import app.ads.MediationBridgeUtil;

import java.util.List;

/**
 * Binds the unified ad's views on the main thread.
 */
public final class UnifiedAdBindTask implements Runnable {
    public final GdtUnifiedNativeAd ad;
    public final Activity activity;
    public final ViewGroup container;
    public final List<View> clickViews;
    public final List<View> creativeViews;
    public final List<View> directDownloadViews;
    public final Bridge binderBridge;
    public final int kind;

    public UnifiedAdBindTask(GdtUnifiedNativeAd ad, Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, Bridge binderBridge, int kind) {
        this.ad = ad;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.directDownloadViews = directDownloadViews;
        this.binderBridge = binderBridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The host's binder bridge is converted to a view binder only when the task runs. The view
        // lists are passed as the same objects given to the constructor, so any change made to
        // them before the run is seen by the binding.
        ad.bindView(activity, container, clickViews, creativeViews, directDownloadViews, MediationBridgeUtil.toViewBinder(binderBridge));
    }
}
