/*
 * Serves two unrelated roles through one set of fields, and the constructor used decides which.
 * Built with an int, it is a device id source: the first getId call binds an external service, and
 * later calls query it over raw binder transactions. Built with no arguments, it is a lifecycle
 * that keeps listeners in a weak set and sends start, stop and destroy to each of them. The fields
 * started, destroyed and value mean different things in each role, so an instance has to stay in
 * the role its constructor chose.
 */
package app.deviceid;

import idsource.DeviceIdSource;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import idservice.DeviceIdInterface;
import idservice.DeviceIdStub;
import idconnection.DeviceIdConnection;
import idconnection.DeviceIdSession;

import com.bumptech.glide.util.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.gyf.immersionbar.NavigationBarType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DeviceIdLifecycle implements DeviceIdSource, Lifecycle {
    /**
     * Picks the toString format: 2 gives the labelled form, and any other value gives the default.
     */
    public final int type;
    /**
     * Holds the DeviceIdSession in the id-source role and the weak listener set in the lifecycle
     * role.
     */
    public Object value;
    public boolean started;
    public boolean destroyed;

    /**
     * Id-source constructor; value stays null until the first getId call creates the session.
     */
    public DeviceIdLifecycle(int flags) {
        this.type = flags;
        this.started = false;
        this.destroyed = false;
    }

    @Override
    public final String getId(Context context) {
        // In this role started records that a bind was attempted and destroyed holds whether
        // bindService accepted it, so binding happens at most once per instance.
        if (!this.started) {
            DeviceIdSession deviceIdSession = new DeviceIdSession();
            this.value = deviceIdSession;
            deviceIdSession.context = context;
            deviceIdSession.connection = new DeviceIdConnection(deviceIdSession, 0);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is BIND_AUTO_CREATE, which starts the service if it is not running; the
            // returned boolean says whether the bind was accepted.
            this.destroyed = deviceIdSession.context.bindService(intent, deviceIdSession.connection, 1);
            this.started = true;
        }
        // If the bind was refused, this and every later call return null without trying again.
        if (!this.destroyed) {
            return null;
        }

        DeviceIdSession session = (DeviceIdSession) this.value;
        boolean available;
        try {
            DeviceIdInterface deviceIdInterface = session.service;
            // The session has no service until the connection supplies one, so calls made before
            // then return null.
            if (deviceIdInterface == null) {
                return null;
            }
            DeviceIdStub deviceIdStub = (DeviceIdStub) deviceIdInterface;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                // Transaction 3 tells whether the service can supply an id.
                deviceIdStub.remote.transact(3, data, reply, 0);
                // readException rethrows any exception the service wrote back before the result is
                // read.
                reply.readException();
                available = reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException e) {
            return null;
        }
        if (!available) {
            return null;
        }
        DeviceIdSession idSession = (DeviceIdSession) this.value;
        if (idSession.context == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        String id = null;
        try {
            DeviceIdInterface idInterface = idSession.service;
            if (idInterface != null) {
                DeviceIdStub idStub = (DeviceIdStub) idInterface;
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction 1 returns the id as a string; a RemoteException here is logged
                    // and null is returned.
                    idStub.remote.transact(1, request, response, 0);
                    response.readException();
                    id = response.readString();
                } finally {
                    response.recycle();
                    request.recycle();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Lifecycle constructor; the set is backed by a WeakHashMap, so listeners no longer referenced
     * elsewhere drop out on their own.
     */
    public DeviceIdLifecycle() {
        this.type = 1;
        this.value = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public final void destroy() {
        this.destroyed = true;
        // Iterating a snapshot copy lets listeners add or remove themselves during the callback
        // without breaking the loop.
        for (LifecycleListener LifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot((Set) this.value)) {
            LifecycleListener.onDestroy();
        }
    }

    public final void start() {
        this.started = true;
        for (LifecycleListener LifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot((Set) this.value)) {
            LifecycleListener.onStart();
        }
    }

    public final void stop() {
        this.started = false;
        for (LifecycleListener LifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot((Set) this.value)) {
            LifecycleListener.onStop();
        }
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        ((Set)this.value).add(listener);
        // A new listener is told the current state at once, and destroyed takes precedence over
        // started.
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener LifecycleListener) {
        ((Set) this.value).remove(LifecycleListener);
    }

    @Override
    public final String toString() {
        switch (type) {
            case 2:
                return "GestureBean{isGesture=" + this.started + ", checkNavigation=" + this.destroyed + ", type=" + this.value + '}';
            case 1:
            default:
                return super.toString();
        }
    }
}
