package idsource;

import android.content.Context;

/** Gives the device's advertising id, or null when it has none. */
public interface DeviceIdSource {
    String getId(Context context);
}
