/*
 * Serves media bytes from an in-memory ByteBuffer, using its limit as the total size.
 */
package app.market

import android.media.MediaDataSource
import java.nio.ByteBuffer

// Media data read from a ByteBuffer
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
        // A position at or past the limit means end of data, reported as -1.
        if (position >= buffer.limit()) return -1
        buffer.position(position.toInt())
        // Copies at most what remains; with limit 100, position 90 and size 32, it copies 10.
        val count = minOf(size, buffer.remaining())
        buffer.get(bytes, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {
    }
}
