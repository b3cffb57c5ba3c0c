package references;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks objects weakly by key; a thread running AdTaskRunner kind 11 drains referenceQueue and
 * drops the entry of each object that was collected.
 */
public final class ReferenceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> references = new ConcurrentHashMap<>();

    public void track(Object key, Object value) {
        references.put(key, new TrackedReference(key, value, referenceQueue));
    }

    public void cleanup(TrackedReference ref) {
        references.remove(ref.key, ref);
    }
}
