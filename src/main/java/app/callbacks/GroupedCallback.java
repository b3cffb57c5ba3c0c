package app.callbacks;

import app.threading.ThreadPolicy;
import policy.ErrorPolicy;

/**
 * What a pool thread does with an uncaught throwable: mode 14 ignores it, 15 logs it, others rethrow.
 */
public final class GroupedCallback extends ErrorPolicy implements ThreadPolicy {
    public GroupedCallback(int mode) {
        super(mode);
    }
}
