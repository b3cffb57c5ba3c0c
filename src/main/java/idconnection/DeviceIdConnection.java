/*
 * Links Android service binding to a DeviceIdSession: on connect it wraps the binder in a
 * DeviceIdStub and stores it in the session, and on disconnect it sets the session's service back
 * to null.
 */
package idconnection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import idservice.DeviceIdStub;

/** Hands the connected id service to its session. */
public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdSession session;
    public final int kind;

    public DeviceIdConnection(DeviceIdSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.session.service = new DeviceIdStub(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.session.service = null;
    }
}
