// Stand-in for Coil's EmptyStrongMemoryCache.
package n;

import coil.memory.EmptyStrongMemoryCache;

public final class a_2 extends i_2 {
    public a_2(j_2 weakCache) {
        super(new EmptyStrongMemoryCache(weakCache.a));
    }
}
