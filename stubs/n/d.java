// Stand-in for Coil's RealMemoryCache, holding the real one.
package n;

import coil.memory.MemoryCache;
import coil.memory.RealMemoryCache;

public final class d {
    public final MemoryCache a;

    public d(i_2 strongCache, j_2 weakCache) {
        a = new RealMemoryCache(strongCache.a, weakCache.a);
    }
}
