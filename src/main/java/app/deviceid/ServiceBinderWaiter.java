/*
 * Passes the binder that Android delivers on connection to a thread waiting in takeBinder, with a
 * blocking queue as the handoff. Modes 0 and 1 behave the same.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ServiceBinderWaiter implements ServiceConnection {
    public int mode;
    /**
     * Unbounded queue, so put in the callback never waits for space.
     */
    public final LinkedBlockingQueue<IBinder> binders;

    public ServiceBinderWaiter() {
        this(0);
    }

    // Waits up to five seconds for the connected binder; may only be called once.
    public final IBinder takeBinder() throws InterruptedException {
        // poll returns null if no binder arrives within the timeout; the taken flag makes any
        // second call throw IllegalStateException, whether or not the first call got a binder.
        switch (this.mode) {
            case 0:
                if (!this.taken) {
                    this.taken = true;
                    return this.binders.poll(5, TimeUnit.SECONDS);
                } else {
                    throw new IllegalStateException();
                }
            default:
                if (!this.taken) {
                    this.taken = true;
                    return this.binders.poll(5, TimeUnit.SECONDS);
                } else {
                    throw new IllegalStateException();
                }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.mode) {
            case 0:
                try {
                    this.binders.put(service);
                } catch (InterruptedException e) {
                    // ignore
                }
                return;
            default:
                try {
                    this.binders.put(service);
                } catch (InterruptedException e) {
                    // ignore
                }
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
    public boolean taken;
    public ServiceBinderWaiter(int step){
        this.mode = step;
        switch (step){
            case 0:
            default:
                this.taken = false;
                binders = new LinkedBlockingQueue<>();
        }
    }

    /**
     * Creates a waiter in mode 1; the argument is not read.
     */
    public ServiceBinderWaiter(Object unused) {
        this(1);
    }
}
