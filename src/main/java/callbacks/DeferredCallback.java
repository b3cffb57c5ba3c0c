package callbacks;

import registry.Callback;

/** A callback deferred to the main thread, fired once by its registry (AdTaskRunner kind 12). */
public interface DeferredCallback extends Callback {
    void fire();
}
