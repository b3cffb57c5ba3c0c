/*
 * Producer side of a Task: it creates the task and settles it through cancel, setError or
 * setResult. Each of these throws IllegalStateException if the task is already completed, unlike
 * Task's try methods, which return false.
 */
package app.task;

import app.executor.ImmediateExecutor;

/**
 * 新建异步任务，并提供设置结果、错误的方法
 */
public final class TaskCompletionSource {

    public final Task task;

    public TaskCompletionSource() {
        // Fixed at 0 by this only constructor, so finalize takes its default branch.
        this.mode = 0;
        this.task = new Task();
    }

    public final int mode;

    /**
     * 取消异步任务
     */
    public final void cancel() {
        if (!this.task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /**
     * 设置异步任务错误
     */
    public final void setError(Exception exc) {
        // Mirrors trySetResult: it marks the task completed, stores the error, wakes waiters and
        // runs callbacks, all under the lock, so a racing setter sees completed and throws.
        Task task = this.task;
        Object obj = task.lock;
        synchronized (obj) {
            if (!task.completed) {
                task.completed = true;
                task.error = exc;
                task.lock.notifyAll();
                task.runContinuations();
                return;
            }
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * 设置异步任务结果
     */
    public final void setResult(Object obj) {
        if (!this.task.trySetResult(obj)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.mode) {
            case 1:
                try {
                    Task task = this.task;
                    if (task != null) {
                        ImmediateExecutor executor = Task.BACKGROUND_EXECUTOR;
                    }
                } finally {
                    super.finalize();
                }
                return;
            default:
                super.finalize();
                return;
        }
    }
}
