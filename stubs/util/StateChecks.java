// Stand-in for Fresco's Preconditions.checkState.
package util;

import com.facebook.common.internal.Preconditions;

public final class StateChecks {
    public static void check(boolean state) {
        Preconditions.checkState(state);
    }
}
