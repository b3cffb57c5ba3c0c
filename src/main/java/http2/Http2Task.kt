package http2

import concurrent.NamedRunnable
import crypto.conscrypt.Platform
import java.io.IOException

class Http2Task(
    name: String,
    val connection: Http2Connection,
    val payload: Any,
    val kind: Int,
) : NamedRunnable(name, true) {
    override fun execute(): Long {
        when (kind) {
            // Kind 0 carries Settings for onSettings; any other kind must carry an Http2Stream, or
            // the cast throws ClassCastException.
            0 ->
                connection.listener.onSettings(connection, payload as Settings)
            else -> {
                try {
                    connection.listener.onStream(payload as Http2Stream)
                } catch (e: IOException) {
                    Platform.log("Http2Connection.Listener failure for ${connection.hostname}", 4, e)
                    // A listener IOException closes the stream with PROTOCOL_ERROR; an IOException
                    // while closing is dropped.
                    try {
                        (payload as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
        return -1L
    }
}
