package registry;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Callbacks waiting to be fired together on the main thread (AdTaskRunner kind 12), then cleared. */
public final class CallbackRegistry {
    public final Set<Callback> callbacks = new HashSet<>();

    /** Callbacks are fired on the main thread only. */
    public static void prepare() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Callbacks fire on the main thread");
        }
    }
}
