package memory

// A cache entry that knows its size in bytes
interface SizedEntry {
    fun sizeInBytes(): Int
}
