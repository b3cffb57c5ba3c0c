package app.image;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * A Glide RequestManager that follows a lifecycle once added to it with
 * lifecycle.addListener(this) (AdTaskRunner kind 10, run on the main thread).
 */
public final class LifecycleRequestManager implements LifecycleListener {
    public final Lifecycle lifecycle;
    public final RequestManager manager;

    public LifecycleRequestManager(RequestManager manager, Lifecycle lifecycle) {
        this.manager = manager;
        this.lifecycle = lifecycle;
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
}
