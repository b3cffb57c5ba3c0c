/*
 * Copies a collection into a new Object array or into a typed array from the caller. The reported
 * size is only a first estimate, so the array grows or is trimmed to match what the iterator
 * yields.
 */
@file:JvmName("e_2")

package kotlin.jvm.internal

/**
 * One zero-length array is shared by every empty result, so empty input allocates nothing.
 */
@JvmField
val a = arrayOfNulls<Any>(0)

fun Collection<*>.a(): Array<Any?> {
    val thisSize = size
    if (thisSize == 0) return a

    val it = iterator()
    if (!it.hasNext()) return a

    var result = arrayOfNulls<Any>(thisSize)
    var index = 0

    while (true) {
        result[index++] = it.next()
        if (index >= result.size) {
            if (!it.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by half.
            var newSize = (index * 3 + 1).ushr(1)
            // For example, index 4 grows to 13>>>1 = 6 slots. If index*3+1 overflows, newSize is
            // not above index, so the size is capped at the fixed limit, and reaching that limit
            // throws.
            if (newSize <= index) {
                newSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else {
            if (!it.hasNext()) return result.copyOf(index)
        }
    }
}

fun <T> Collection<*>.b(array: Array<T>): Array<T> {
    val thisSize = size
    if (thisSize == 0) {
        if (array.size > 0) array[0] = null as T
        return array
    }

    val it = iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null as T
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result: Array<T> = when {
        // The caller's array is reused when it has room; otherwise a new array is made with its
        // runtime component type.
        thisSize <= array.size -> array
        else -> java.lang.reflect.Array.newInstance(array::class.java.componentType, thisSize) as Array<T>
    }

    var index = 0

    while (true) {
        result[index++] = it.next() as T
        if (index >= result.size) {
            if (!it.hasNext()) return result
            // The collection yielded more elements than its size reported: grow by half.
            val newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                result = result.copyOf(2147483645) as Array<T>
            } else {
                result = result.copyOf(newSize) as Array<T>
            }
        } else {
            if (!it.hasNext()) {
                // When the caller's array has spare slots, null is written just after the last
                // element; for example, 2 elements in a length-5 array leave array[2] null.
                if (result === array) {
                    array[index] = null as T
                    return array
                }
                return result.copyOf(index) as Array<T>
            }
        }
    }
}
