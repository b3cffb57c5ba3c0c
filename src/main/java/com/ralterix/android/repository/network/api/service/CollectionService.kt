/*
 * Retrofit endpoints for collections. Both post a string map as the JSON body and return an
 * ApiResponse whose data is left untyped.
 */
package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CollectionService {
    @POST("collect/toggle")
    suspend fun collect(@Body params: HashMap<String, String>): ApiResponse<Any?>

    @POST("collect/order")
    suspend fun updateOrder(@Body params: HashMap<String, String>): ApiResponse<Any?>
}
