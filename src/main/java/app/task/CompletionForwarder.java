/*
 * Copies the final state of an inner task, the one a Task-returning continuation produced, onto
 * the outer completion source held by a TaskRunnable. It checks cancellation first, then error,
 * then result.
 */
package app.task;

public final class CompletionForwarder implements Continuation {
    public final TaskRunnable runnable;

    public CompletionForwarder(TaskRunnable taskRunnable) {
        this.runnable = taskRunnable;
    }

    @Override
    public final Object apply(Task task2) {
        TaskRunnable taskRunnable = this.runnable;
        boolean isCancelled;
        // Cancellation is read under the task's lock so it is consistent with the completed flag
        // set by another thread.
        synchronized (task2.lock) {
            isCancelled = task2.cancelled;
        }

        Object obj = taskRunnable.completion;
        if (isCancelled) {
            ((TaskCompletionSource) obj).cancel();
        } else if (task2.isFaulted()) {
            ((TaskCompletionSource) obj).setError(task2.getError());
        } else {
            // Reached only when the task was neither cancelled nor faulted; a null result is
            // passed on as null.
            TaskCompletionSource source = (TaskCompletionSource) obj;
            Object obj2 = null;
            Object obj3 = task2.lock;
            synchronized (obj3) {
                obj2 = task2.result;
            }
            source.setResult(obj2);
        }
        return null;
    }
}
