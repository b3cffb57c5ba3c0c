package app.task;

import bolts.CancellationToken;

/** Bolts' cancellation check, as the task code calls it: throws CancellationException once the token is cancelled. */
public final class CancellationChecks {
    public static void throwIfCancellationRequested(Object token) {
        if (token instanceof CancellationToken) {
            ((CancellationToken) token).throwIfCancellationRequested();
        }
    }
}
