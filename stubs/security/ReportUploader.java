// Stand-in for the Alipay security SDK's upload of a stored report. There is no report server here, so a
// report counts as sent and leaves the store.
package security;

import android.content.Context;

import java.util.Map;

import common.SdkState;

public final class ReportUploader {
    public static boolean upload(Context context, String data) {
        synchronized (SdkState.class) {
            Map<String, String> entries = SdkState.getStore(context).entries;
            entries.values().remove(data);
        }
        return true;
    }
}
