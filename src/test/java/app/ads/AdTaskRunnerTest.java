/*
 * Checks that an AdTaskRunner of kind 11, running on its own thread, ends when that thread is
 * interrupted.
 */
package app.ads;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import references.ReferenceTracker;

public class AdTaskRunnerTest {
    @Test
    public void referenceDrainEndsWhenItsThreadIsInterrupted() throws Exception {
        Thread drain = new Thread(new AdTaskRunner(new ReferenceTracker(), 11));
        // As a daemon, a runner that never stops cannot hold the JVM open.
        drain.setDaemon(true);
        drain.start();
        drain.interrupt();
        drain.join(2000);
        assertFalse(drain.isAlive());
    }
}
