package idservice;

import android.os.IBinder;

/** Client side of the id service; calls go through remote.transact. */
public final class DeviceIdStub implements DeviceIdInterface {
    public final IBinder remote;

    public DeviceIdStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
