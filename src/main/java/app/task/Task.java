/*
 * Single-assignment future: completed, cancelled, result and error are guarded by lock and set
 * only once, by trySetResult, trySetCancelled or TaskCompletionSource.setError. Callbacks
 * registered through continueWith wait in continuations until completion; runContinuations then
 * applies each in order under the lock and drops the list. A callback registered after completion
 * is scheduled at once. Each continueWith returns a new task owned by a fresh
 * TaskCompletionSource, so callbacks can chain into further tasks.
 */
package app.task;

import app.executor.ImmediateExecutor;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task {
    /**
     * The executor that every continueWith uses for its callbacks.
     */
    public static final ImmediateExecutor BACKGROUND_EXECUTOR;
    /**
     * Shared tasks already completed with true and with false.
     */
    public static final Task COMPLETED_TRUE_TASK;
    public static final Task COMPLETED_FALSE_TASK;
    public boolean completed;
    public boolean cancelled;
    public Object result;
    /**
     * Becomes null once the task completes. continueWith appends only while completed is false, so
     * it never touches the null list.
     */
    public ArrayList continuations = new ArrayList();
    /**
     * Guards every state field and is the monitor that notifyAll wakes on completion.
     */
    public final Object lock = new Object();

    public Task() {
    }

    static {
        ExecutorService executorService = TaskExecutors.INSTANCE.executorService;
        ImmediateExecutor executor = TaskExecutors.INSTANCE.sequentialExecutor;
        BACKGROUND_EXECUTOR = executor;
        MainThreadExecutor mainThreadExecutor = PlatformExecutors.INSTANCE.mainThread;
        new Task((Boolean) null);
        // Each of these constructors completes its task immediately, so the shared instances are
        // finished before any caller sees them.
        COMPLETED_TRUE_TASK = new Task(Boolean.TRUE);
        COMPLETED_FALSE_TASK = new Task(Boolean.FALSE);
        new Task(0);
    }

    public Task(Boolean obj) {
        trySetResult(obj);
    }

    /**
     * The argument is ignored; the new task is cancelled at once.
     */
    public Task(int i) {
        trySetCancelled();
    }

    /**
     * 在executor上执行返回Task的continuation
     */
    public static void runContinuationTask(TaskCompletionSource source, Continuation continuation, Task task, Executor executor) {
        // Schedules a continuation that returns a Task, whose outcome is forwarded to source. A
        // rejected execute fails source with a TaskException instead of throwing.
        try {
            executor.execute(new TaskRunnable(source, continuation, task, 1));
        } catch (Exception e) {
            source.setError(new TaskException(e));
        }
    }


    /**
     * 任务未完成时把continuation加入到 continuations中，否则立即执行
     */
    public final Task continueWith(Continuation continuation2) {
        ImmediateExecutor executor = BACKGROUND_EXECUTOR;
        TaskCompletionSource completionSource = new TaskCompletionSource();
        // Checking completed and appending in one locked block ensures that a concurrent
        // completion either sees the new entry or is seen here, so the callback is neither lost
        // nor run twice.
        boolean alreadyCompleted = false;
        Object obj = this.lock;
        synchronized (obj) {
            synchronized (obj) {
                alreadyCompleted = this.completed;
            }
            if (!alreadyCompleted) {
                ArrayList<Continuation> list = (ArrayList) this.continuations;
                TaskCompletionSource source = completionSource;
                Continuation continuation3 = continuation2;
                list.add(new ChainedContinuation(source, continuation3, executor, 0));
            }
        }
        // Scheduling happens after the lock is released, so the callback is not started while this
        // thread holds it.
        if (alreadyCompleted) {
            try {
                executor.execute(new TaskRunnable(completionSource, continuation2, this, 0));
            } catch (Exception e) {
                completionSource.setError(new TaskException(e));
            }
        }
        // The returned task completes with whatever the callback returns, or fails with its
        // exception.
        return completionSource.task;
    }

    public Exception error = null;

    /**
     * 获取异常
     */
    public final Exception getError() {
        Exception it;
        Object obj = this.lock;
        synchronized (obj) {
            it = this.error;

        }
        return it;
    }

    /**
     * 任务是否出现错误
     */
    public final boolean isFaulted() {
        boolean it;
        Object obj = this.lock;
        synchronized (obj) {
            // Faulted means an error was stored; a cancelled task has none and reports false.
            it = getError() != null;

        }
        return it;
    }

    /**
     * 执行所有异步任务，也就是 continuations列表
     */
    public final void runContinuations() {
        // Callbacks are applied while the lock is held; ChainedContinuation only hands the work to
        // an executor.
        Object obj = this.lock;
        synchronized (obj) {

            for (Object obj2 : (ArrayList) this.continuations) {
                Continuation continuation = (Continuation) obj2;
                // A checked exception is wrapped in RuntimeException. Any throw ends the loop, so
                // later callbacks do not run and the list stays set.
                try {
                    continuation.apply(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;

        }
    }

    /**
     * 设置任务取消
     */
    public final boolean trySetCancelled() {
        Object obj = this.lock;
        synchronized (obj) {
            // The first completion wins; a later call returns false and changes nothing.
            if (!this.completed) {
                this.completed = true;
                this.cancelled = true;

                // Wakes threads waiting on lock before the callbacks run.
                this.lock.notifyAll();
                runContinuations();
                return true;
            }

            return false;
        }
    }

    /**
     * 设置任务结果
     */
    public final boolean trySetResult(Object obj) {
        Object obj2 = this.lock;
        synchronized (obj2) {
            // Only the result is stored here and error stays null, so isFaulted is false for a
            // task completed with a result.
            if (!this.completed) {
                this.completed = true;
                this.result = obj;

                this.lock.notifyAll();
                runContinuations();
                return true;
            }

            return false;
        }
    }


}
