// Stand-in for Coil's RealWeakMemoryCache.
package n;

import coil.memory.RealWeakMemoryCache;

public final class h_2 extends j_2 {
    public h_2() {
        super(new RealWeakMemoryCache());
    }
}
