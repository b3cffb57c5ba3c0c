/*
 * Holds one shared instance, pool sizes derived from the CPU count, and a main-thread executor.
 */
package app.task;

public final class PlatformExecutors {
    public static final PlatformExecutors INSTANCE = new PlatformExecutors();
    /**
     * With 4 processors, the core size is 5 and the max size is 9.
     */
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final MainThreadExecutor mainThread = new MainThreadExecutor(0);
}
