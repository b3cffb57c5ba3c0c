package app.executor;

import app.task.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * Runs on the calling thread; past 15 nested calls it moves to the background pool.
 */
public final class ImmediateExecutor implements Executor {
    public final ThreadLocal<Integer> depth = new ThreadLocal<>();

    @Override
    public final void execute(Runnable runnable) {
        Integer current = depth.get();
        int level = current == null ? 0 : current;
        depth.set(level + 1);
        try {
            if (level <= 15) {
                runnable.run();
            } else {
                TaskExecutors.INSTANCE.executorService.execute(runnable);
            }
        } finally {
            depth.set(level);
        }
    }
}
