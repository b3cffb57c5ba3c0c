/*
 * Executor whose mode picks the thread. Mode 0 posts to a new main-looper Handler, mode 1 posts to
 * an asynchronous main-looper Handler from HandlerCompat, and any other value runs the task inline
 * on the caller.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public int mode;

    /**
     * Leaves mode at its default of 0, which posts through a plain main-thread Handler.
     */
    public MainThreadExecutor() {
    }
    
    public MainThreadExecutor(int i) {
        this.mode = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            case 1:
                // Asynchronous messages are not held back by synchronization barriers in the main
                // looper's queue.
                HandlerCompat.createAsync(Looper.getMainLooper()).post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
