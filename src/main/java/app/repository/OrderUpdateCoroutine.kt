/*
 * Puts the order data string under the key "orderData" and returns updateOrder's response,
 * resolving the lazy service only when called.
 */
package app.repository

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.service.CollectionService

/**
 * Sends the given [orderData] as an order update.
 */
object OrderUpdateModule {
    suspend fun orderUpdate(
        api: Lazy<CollectionService>,
        orderData: String,
    ): ApiResponse<Any?> {
        return api.value.updateOrder(hashMapOf("orderData" to orderData))
    }
}
