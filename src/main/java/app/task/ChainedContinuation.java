/*
 * Queued on a pending task by continueWith. When that task completes, apply hands it to the
 * executor inside a TaskRunnable, which runs the stored continuation and settles the stored
 * completion source. The mode decides how the continuation's return value is treated: mode 0
 * stores it as the result, and any other mode treats it as a Task to wait on. If the executor
 * rejects the work, the completion source fails with a TaskException that wraps the rejection.
 */
package app.task;

import java.util.concurrent.Executor;

public final class ChainedContinuation implements Continuation {
    /**
     * Receives the outcome of the scheduled continuation; its task is the one continueWith hands
     * back to the caller.
     */
    public final TaskCompletionSource completion;
    public final Continuation continuation;
    public final Executor executor;

    public ChainedContinuation(TaskCompletionSource taskCompletionSource, Continuation continuation, Executor executor, int i) {
        // 0 for a value-returning continuation, anything else for one that returns a Task.
        this.mode = i;
        this.completion = taskCompletionSource;
        this.continuation = continuation;
        this.executor = executor;
    }

    public final int mode;


    @Override
    public final Object apply(Task task) {
        // Both outer branches are identical, so only whether mode equals 0 changes behavior: 0
        // builds a TaskRunnable in mode 0, and any other value builds one in mode 1.
        switch (this.mode) {
            case 0:
                TaskCompletionSource source = this.completion;
                Continuation continuation = this.continuation;
                Executor executor = this.executor;
                switch (this.mode) {
                    case 0:
                        try {
                            executor.execute(new TaskRunnable(source, continuation, task, 0));
                        } catch (Exception e) {
                            // A rejection by the executor is stored as the error instead of
                            // thrown, so the remaining continuations of the finished task still
                            // run.
                            source.setError(new TaskException(e));
                        }
                        // The return value is ignored by Task.runContinuations.
                        return null;
                    default:
                        try {
                            executor.execute(new TaskRunnable(source, continuation, task, 1));
                        } catch (Exception e2) {
                            source.setError(new TaskException(e2));
                        }
                        return null;
                }
            default:
                TaskCompletionSource source2 = this.completion;
                Continuation continuation2 = this.continuation;
                Executor executor2 = this.executor;
                switch (this.mode) {
                    case 0:
                        try {
                            executor2.execute(new TaskRunnable(source2, continuation2, task, 0));
                        } catch (Exception e3) {
                            source2.setError(new TaskException(e3));
                        }
                        return null;
                    default:
                        try {
                            executor2.execute(new TaskRunnable(source2, continuation2, task, 1));
                        } catch (Exception e4) {
                            source2.setError(new TaskException(e4));
                        }
                        return null;
                }
        }
    }
}
