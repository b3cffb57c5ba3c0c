/*
 * Singleton that picks a thread pool suited to the runtime and holds the sequential executor that
 * Task uses for continuations.
 */
package app.task;

import app.executor.ImmediateExecutor;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public final ExecutorService executorService;
    public final ImmediateExecutor sequentialExecutor;

    public TaskExecutors() {
        ExecutorService newCachedThreadPool;
        // The runtime name is lowercased with Locale.US so the "android" check does not depend on
        // the device locale. Outside Android, or when the property is absent, a cached pool grows
        // on demand.
        String property = System.getProperty("java.runtime.name");
        if (property == null || !property.toLowerCase(Locale.US).contains("android")) {
            newCachedThreadPool = Executors.newCachedThreadPool();
        } else {
            PlatformExecutors platformExecutors = PlatformExecutors.INSTANCE;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
            // Because the queue is unbounded, the pool never grows past its core size and extra
            // work waits in the queue. Idle threads, core ones included, end after 1 second.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(PlatformExecutors.CORE_POOL_SIZE, PlatformExecutors.MAX_POOL_SIZE, 1, timeUnit, linkedBlockingQueue);
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            newCachedThreadPool = threadPoolExecutor;
        }
        this.executorService = newCachedThreadPool;
        Executors.newSingleThreadScheduledExecutor();
        this.sequentialExecutor = new ImmediateExecutor();
    }
}
