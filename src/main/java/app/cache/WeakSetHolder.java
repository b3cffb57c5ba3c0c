/*
 * Process-wide set whose elements drop out once nothing else references them.
 */
package app.cache;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class WeakSetHolder {
    public static final Set weakSet = Collections.newSetFromMap(new WeakHashMap());
}
