package transcode

// Releases a resource once it is no longer used
interface Recycler {
    fun recycle(resource: Any)
}
