package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Glide's RequestManager under the name its caller uses: follows a lifecycle once added to it
 * with c.c(this) (AdTaskRunner kind 10, run on the main thread).
 */
public final class q_2 implements LifecycleListener {
    public final Hook c;
    public final RequestManager manager;

    public q_2(RequestManager manager, Lifecycle lifecycle) {
        this.manager = manager;
        this.c = new Hook(lifecycle);
    }

    @Override
    public void onStart() {
        manager.onStart();
    }

    @Override
    public void onStop() {
        manager.onStop();
    }

    @Override
    public void onDestroy() {
        manager.onDestroy();
    }

    /** The lifecycle a manager follows. */
    public static final class Hook {
        public final Lifecycle lifecycle;

        Hook(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void c(LifecycleListener listener) {
            lifecycle.addListener(listener);
        }
    }
}
