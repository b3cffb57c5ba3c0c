/*
 * A one-shot OkHttp queue task that hands the connection listener either new peer settings (kind
 * 0) or a new stream (any other kind). If the stream callback throws IOException, the failure is
 * logged and that stream is closed with PROTOCOL_ERROR, so the connection keeps going.
 */
package http2

import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import java.io.IOException

class Http2Task(
    name: String,
    val connection: Http2Connection,
    val payload: Any,
    val kind: Int,
) : Task(name, true) {
    override fun runOnce(): Long {
        // kind decides how payload is cast, so a mismatched kind and payload fails with a
        // ClassCastException.
        when (kind) {
            0 ->
                connection.listener.onSettings(connection, payload as Settings)
            else -> {
                try {
                    connection.listener.onStream(payload as Http2Stream)
                } catch (e: IOException) {
                    // Only IOException is caught here, and other exceptions from the listener
                    // propagate to the task runner.
                    Platform.get().log("Http2Connection.Listener failure for ${connection.hostname}", Platform.INFO, e)
                    try {
                        (payload as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
        // -1 tells the task queue not to run this task again.
        return -1L
    }
}
