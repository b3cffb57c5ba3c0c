package manager

// Size in bytes of a cached resource
interface BitmapSizer {
    fun getBitmapSize(resource: Any): Int
}

// Marker for objects that track resources
interface ResourceMarker
