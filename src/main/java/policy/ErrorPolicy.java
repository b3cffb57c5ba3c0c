package policy;

/**
 * What a pool thread does with an uncaught throwable, by mode: 14 ignores it, 15 logs it, others rethrow.
 */
public abstract class ErrorPolicy {
    public final int mode;

    protected ErrorPolicy(int mode) {
        this.mode = mode;
    }
}
