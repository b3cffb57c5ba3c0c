// Stand-in for Coil's EmptyWeakMemoryCache.
package S1;

import coil.memory.EmptyWeakMemoryCache;

public final class o_2 extends n.j_2 {
    public o_2() {
        super(new EmptyWeakMemoryCache());
    }
}
