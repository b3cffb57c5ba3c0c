// Stand-in for Coil's WeakMemoryCache, holding the real one.
package n;

import coil.memory.WeakMemoryCache;

public abstract class j_2 {
    public final WeakMemoryCache a;

    protected j_2(WeakMemoryCache cache) {
        a = cache;
    }
}
