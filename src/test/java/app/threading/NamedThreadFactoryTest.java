/*
 * Checks that NamedThreadFactory names threads glide-source-thread-N, with N counting from 0 for
 * each factory, and that the threads still run their jobs.
 */
package app.threading;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Executors;

import org.junit.Test;

public class NamedThreadFactoryTest {
    @Test
    public void namesEachThreadInTurnAndRunsTheJob() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory(Executors.defaultThreadFactory(), "source", false);
        String[] ranOn = new String[1];
        Thread first = factory.newThread(() -> ranOn[0] = Thread.currentThread().getName());
        first.start();
        // join makes the job's write to ranOn visible before the test reads it.
        first.join();
        assertEquals("glide-source-thread-0", ranOn[0]);
        assertEquals("glide-source-thread-1", factory.newThread(() -> { }).getName());
    }
}
