// Stand-in for the mediation SDK's view binder: the host's view ids for an ad's parts.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int logoLayoutId;
    public int mediaViewId;
    public int callToActionId;
}
