/*
 * Checks that a continueWith continuation receives its source task's result or error once the
 * source completes.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TaskChainTest {
    @Test
    public void chainPassesResultAndError() {
        TaskCompletionSource source = new TaskCompletionSource();
        Task next = source.task.continueWith(task -> task.result + " world");
        source.setResult("hello");
        // The continuation was added before setResult, yet it has already run by the time
        // setResult returns.
        assertEquals("hello world", next.result);

        TaskCompletionSource failing = new TaskCompletionSource();
        IllegalStateException error = new IllegalStateException("boom");
        Task after = failing.task.continueWith(task -> {
            throw (RuntimeException) task.getError();
        });
        failing.setError(error);
        // The rethrown error must arrive as the same instance, not wrapped.
        assertSame(error, after.getError());
    }
}
