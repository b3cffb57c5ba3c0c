/*
 * Each call returns a new empty container: kind 0 gives a SparseIntArray, and any other kind gives
 * a SparseArray.
 */
package app.ui

import android.util.SparseArray
import android.util.SparseIntArray

class SparseContainerFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> SparseIntArray()
            else -> SparseArray<Any?>()
        }
    }

    companion object {
        /**
         * Both shared instances create a new container on each invoke.
         */
        val intArray = SparseContainerFactory(0)
        val sparseArray = SparseContainerFactory(1)
    }
}
