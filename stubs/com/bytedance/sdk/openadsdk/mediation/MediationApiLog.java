// Stand-in for the mediation SDK's log.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String msg) {
        Log.i("TMe", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
