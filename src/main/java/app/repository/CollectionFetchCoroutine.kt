package app.repository

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.service.CollectionService

/**
 * Sends a collect request for the given [id].
 */
object CollectionFetchModule {
    suspend fun collectionFetch(
        api: Lazy<CollectionService>,
        id: String,
    ): ApiResponse<Any?> {
        // The first call initializes the lazy service; the request body carries only "id".
        return api.value.collect(hashMapOf("id" to id))
    }
}
