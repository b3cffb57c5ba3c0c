/*
 * Returns the device id from the shared OaidManager, checking support once per instance and
 * storing the result in the static SdkState fields.
 */
package app.deviceid;

import idsource.DeviceIdSource;
import oaid.OaidManager;
import support.SdkState;

import android.content.Context;

public final class DeviceIdSdkProvider implements DeviceIdSource {
    public boolean step;
    public DeviceIdSdkProvider(int step) {
        switch (step) {
            default:
                this.step = false;
                return;
            case 1:
                return;
        }
    }
    @Override
    public final String getId(Context context) {
        // Both constructor paths leave step false, so the first getId call always runs this check;
        // null is returned when the manager reports no support.
        if (!this.step) {
            SdkState.supported = OaidManager.instance.isSupported(context.getApplicationContext());
            SdkState.initialized = true;
            this.step = true;
        }
        boolean initialized = SdkState.initialized;
        if (!initialized) {
            throw new RuntimeException("SDK Need Init First!");
        } else if (SdkState.supported) {
            if (!initialized) {
                throw new RuntimeException("SDK Need Init First!");
            }
            return OaidManager.instance.getId(context.getApplicationContext());
        } else {
            return null;
        }
    }
}
