/*
 * Checks that a settings update from the peer is merged into the connection's peer settings, not
 * swapped in: an earlier value survives beside the new one.
 */
package http2;

import static org.junit.Assert.assertEquals;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.Settings;
import okio.Buffer;

import org.junit.Test;

public class SettingsTaskTest {
    @Test
    public void peerSettingsMerge() {
        // Writes go to an in-memory buffer and the listener ignores events.
        Http2Connection connection = new Http2Connection("host", new Http2Writer(new Buffer(), true),
                TaskRunner.INSTANCE.newQueue(), new Http2Connection.Listener() {
                    @Override
                    public void onSettings(Http2Connection connection, Settings settings) {
                    }

                    @Override
                    public void onStream(Http2Stream stream) {
                    }
                });
        // Seeded first and absent from the update, so 100 at the end proves the old entry was
        // kept.
        connection.getPeerSettings().set(Settings.MAX_CONCURRENT_STREAMS, 100);
        Settings update = new Settings().set(Settings.INITIAL_WINDOW_SIZE, 131072);
        new SettingsTask("settings", new Http2Reader(connection), update).runOnce();
        assertEquals(100, connection.getPeerSettings().getMaxConcurrentStreams());
        assertEquals(131072, connection.getPeerSettings().getInitialWindowSize());
    }
}
