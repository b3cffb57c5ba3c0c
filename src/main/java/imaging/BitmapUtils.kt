/*
 * Keeps a thread-safe pool of up to 12 reusable ByteBuffers for decoding.
 */
package imaging

import androidx.core.util.Pools
import java.nio.ByteBuffer

// Shared decode buffers
object BitmapUtils {
    @JvmField
    val pool = Pools.SynchronizedPool<ByteBuffer>(12)
}
