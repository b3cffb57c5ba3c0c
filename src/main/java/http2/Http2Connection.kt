/*
 * Holds the connection state that the settings and listener tasks share: the peer's settings, open
 * streams keyed by id, and the failure stored when the connection fails.
 */
package http2

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.Settings
import java.io.IOException

/** What the settings and listener tasks use of an HTTP/2 connection. */
class Http2Connection(
    val hostname: String,
    val writer: Http2Writer,
    val taskQueue: TaskQueue,
    val listener: Listener,
) {
    var peerSettings = Settings()
    val streams = mutableMapOf<Int, Http2Stream>()
    var failure: IOException? = null

    /**
     * Stores the cause before closing the writer; a later call overwrites the earlier failure.
     */
    fun failConnection(e: IOException) {
        failure = e
        writer.close()
    }

    interface Listener {
        fun onSettings(connection: Http2Connection, settings: Settings)

        @Throws(IOException::class)
        fun onStream(stream: Http2Stream)
    }
}
