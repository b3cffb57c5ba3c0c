/*
 * Callback that receives a finished Task and returns either a value or, in Task-returning mode,
 * another Task.
 */
package app.task;

public interface Continuation {
    Object apply(Task task2);
}
