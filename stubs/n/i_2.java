// Stand-in for Coil's StrongMemoryCache, holding the real one.
package n;

import coil.memory.StrongMemoryCache;

public abstract class i_2 {
    public final StrongMemoryCache a;

    protected i_2(StrongMemoryCache cache) {
        a = cache;
    }
}
