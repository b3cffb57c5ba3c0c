package idconnection;

import android.content.Context;
import android.content.ServiceConnection;

import idservice.DeviceIdInterface;

/** One binding to the id service; service stays null until connected. */
public final class DeviceIdSession {
    public Context context;
    public ServiceConnection connection;
    public DeviceIdInterface service;
}
