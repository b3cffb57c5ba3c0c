package app.callbacks;

import app.threading.ThreadPolicy;

/**
 * What a pool thread does with an uncaught throwable: mode 14 ignores it, 15 logs it, others rethrow.
 */
public final class GroupedCallback implements ThreadPolicy {
    public final int mode;

    public GroupedCallback(int mode) {
        this.mode = mode;
    }
}
