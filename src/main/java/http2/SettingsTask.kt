/*
 * Applies a SETTINGS frame received from the peer. Under the writer and connection locks it merges
 * the new values over the current peer settings, works out how far the initial window size moved,
 * stores the result, schedules a kind-0 Http2Task to notify the listener, and writes the ack.
 * After the locks are released, every open stream's write window is shifted by that same amount
 * under the stream's own lock.
 */
package http2

import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import java.io.IOException

class SettingsTask(
    name: String,
    val reader: Http2Reader,
    val settings: Settings,
) : Task(name, true) {
    val clearPrevious: Boolean = false

    override fun runOnce(): Long {
        val connection = reader.connection

        var mergedSettings: Settings? = null
        var peerSettings: Settings
        var delta: Long = 0
        var streamsToNotify: Array<Http2Stream>? = null
        // The writer lock is held across both the settings update and the ack, so other code that
        // takes this lock cannot write a frame between the two.
        synchronized(connection.writer) {
            synchronized(connection) {
                peerSettings = connection.peerSettings
                if (!clearPrevious) {
                    mergedSettings =
                        Settings().also {
                            // merge copies only the values set in its argument, so the new frame
                            // overrides matching entries and keeps the rest of the old peer
                            // settings.
                            it.merge(peerSettings)
                            it.merge(settings)
                        }
                }

                // Settings reports the default initial window when none is set. For example, an
                // old window of 65535 and a new one of 1048576 give a delta of 983041, and
                // shrinking the window gives a negative delta.
                delta = (mergedSettings ?: settings).initialWindowSize.toLong() - peerSettings.initialWindowSize
                // The streams are copied to an array while the connection lock is held, so the map
                // is not read outside it later.
                if (delta != 0L && connection.streams.isNotEmpty()) {
                    streamsToNotify = connection.streams.values.toTypedArray()
                }
                connection.peerSettings = mergedSettings ?: settings
                // The listener is notified on the queue with no delay, not on this thread.
                connection.taskQueue.schedule(
                    Http2Task(
                        name = "${connection.hostname} onSettings",
                        kind = 0,
                        connection = connection,
                        payload = mergedSettings ?: settings,
                    ),
                    0L,
                )
            }
            try {
                // A failed ack write fails the whole connection.
                connection.writer.applyAndAckSettings(mergedSettings ?: settings)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }

        // Each stream is locked on its own after the connection lock is released, so the
        // connection and stream locks are never held together here.
        streamsToNotify?.forEach {
            synchronized(it) {
                // A larger window also wakes threads waiting on the stream.
                it.addBytesToWriteWindow(delta)
            }
        }
        // -1 tells the task queue not to run this task again.
        return -1L
    }
}
