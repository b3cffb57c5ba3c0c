package video

import android.media.MediaMetadataRetriever

// Points a MediaMetadataRetriever at a resource
interface MetadataSource {
    fun setRetrieverSource(retriever: MediaMetadataRetriever, resource: Any)
}
