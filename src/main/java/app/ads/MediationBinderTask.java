/*
 * Registers a native ad's views on whichever thread runs this task: run converts binderBridge into
 * a MediationViewBinder through MediationBridgeUtil and passes it, together with the stored
 * activity, container and view lists, to registerView on adBridge.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;

/**
 * Registers click and creative views on a native ad when run. Kind 0 treats adBridge as a
 * KsNativeAdAdapter; any other kind does the same.
 */
public final class MediationBinderTask implements Runnable {


    /**
     * Must be a KsNativeAdAdapter at run time; both branches cast it and throw ClassCastException
     * otherwise.
     */
    public final Bridge adBridge;
    public final Activity activity;
    public final ViewGroup container;
    public final List clickViews;
    public final List creativeViews;
    /**
     * Source of the view binder; it is converted only when run executes, not at construction.
     */
    public final Bridge binderBridge;


    public final int kind;

    public MediationBinderTask(Bridge adBridge, Activity activity, ViewGroup container, List clickViews, List creativeViews, Bridge binderBridge, int kind) {
        this.kind = kind;
        this.adBridge = adBridge;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.binderBridge = binderBridge;
    }

    @Override
    public final void run() {
        MediationViewBinder binder;
        switch (this.kind){
            case 0:
                KsNativeAdAdapter adapter = (KsNativeAdAdapter)this.adBridge;
                binder = MediationBridgeUtil.toViewBinder(this.binderBridge);
                // The constructor stores the lists themselves, so changes made to them before the
                // task runs reach registerView.
                adapter.registerView(this.activity, this.container, this.clickViews, this.creativeViews, binder);
                break;
            default:
                KsNativeAdAdapter loader = (KsNativeAdAdapter)this.adBridge;
                Bridge binderSource = this.binderBridge;
                binder = MediationBridgeUtil.toViewBinder(binderSource);
                loader.registerView(this.activity, this.container, this.clickViews, this.creativeViews, binder);
        }
    }
}
