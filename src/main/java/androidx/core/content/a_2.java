package androidx.core.content;

import bolts.CancellationToken;

/** Bolts' cancellation check, as the task code calls it: throws CancellationException once the token is cancelled. */
public final class a_2 {
    public static void z(Object token) {
        if (token instanceof CancellationToken) {
            ((CancellationToken) token).throwIfCancellationRequested();
        }
    }
}
