/*
 * Builds one of two cache objects from the builder's context, chosen by index. Index 0 makes a new
 * object on each call from a strong and a weak cache, with the strong cache's size set from the
 * app's heap. Any other index returns one object for the whole process: it is stored in a static
 * field, created once under a lock and reused after that.
 */
package app.image

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import S1.o_2
import kotlin.jvm.internal.Lambda
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/**
 * Lazily creates the caches of [builder]: variant 0 builds the memory cache,
 * any other variant returns the shared disk cache.
 */
class ImageLoaderProvider(val builder: ImageLoaderBuilder, val index: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val context = builder.context
                val cacheBuilder = n.b(context)
                // cacheBuilder.c_3 decides which implementation backs weakCache, and that same
                // instance goes into strongCache and into the combined result.
                val weakCache: n.j_2 = if (cacheBuilder.c_3) n.h_2() else o_2()
                val strongCache: n.i_2
                if (cacheBuilder.b) {
                    var cacheSize = 0
                    val percent = cacheBuilder.a
                    if (percent > 0.0) {
                        val bitmapConfig: Bitmap.Config = t.c.a
                        // Heap size in MB, falling back to 256 when it can't be read
                        var memoryClass = 256
                        try {
                            val manager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                            // A large-heap app gets a higher heap limit, so the memory class
                            // matching that setting is read.
                            memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                                manager.largeMemoryClass
                            } else {
                                manager.memoryClass
                            }
                        } catch (e: Exception) {
                        }
                        val kilobyte = 1024.0
                        // With percent 0.25 and a memory class of 256, the size is 0.25 × 256 ×
                        // 1024 × 1024 = 67,108,864.
                        cacheSize = (percent * memoryClass * kilobyte * kilobyte).toInt()
                    }
                    // A zero size, which comes from a non-positive percent, uses the constructor
                    // without a size. That is the same form used when cacheBuilder.b is false.
                    strongCache = if (cacheSize > 0) n.f_2(cacheSize, weakCache) else n.a_2(weakCache)
                } else {
                    strongCache = n.a_2(weakCache)
                }
                n.d(strongCache, weakCache)
            }
            else -> {
                val lock = t.e_2.a
                val context = builder.context
                // The null check and the store both happen while the lock is held, so concurrent
                // first calls build the disk cache only once and all get that instance.
                synchronized(lock) {
                    var diskCache = t.e_2.b
                    if (diskCache == null) {
                        val cacheBuilder = i.a_2()
                        cacheBuilder.b = FileSystem.SYSTEM
                        cacheBuilder.c = 0.02
                        cacheBuilder.d = 10485760L
                        cacheBuilder.e = 262144000L
                        cacheBuilder.f = D4.L_2.b
                        val directory = i4.o_2.D(t.c.b(context))
                        cacheBuilder.a = directory.toOkioPath()
                        diskCache = cacheBuilder.a()
                        t.e_2.b = diskCache
                    }
                    diskCache
                }
            }
        }
    }
}
