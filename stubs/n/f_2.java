// Stand-in for Coil's RealStrongMemoryCache.
package n;

import coil.memory.RealStrongMemoryCache;

public final class f_2 extends i_2 {
    public f_2(int maxSize, j_2 weakCache) {
        super(new RealStrongMemoryCache(maxSize, weakCache.a));
    }
}
