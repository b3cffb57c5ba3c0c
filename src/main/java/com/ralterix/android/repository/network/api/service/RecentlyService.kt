/*
 * Retrofit endpoints for collection lists, recent songs, search and VIP purchase. Each is a
 * suspend POST whose body is a map that allows null values and whose reply is wrapped in
 * ApiResponse.
 */
package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.CollectResponse
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.RecentlyListResponse
import com.ralterix.android.repository.network.api.model.SearchResponse
import com.ralterix.android.repository.network.api.model.VipPayResponse
import com.ralterix.android.repository.network.api.model.VipResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RecentlyService {
    /**
     * Values here may be null, unlike the String maps in the other services; how null values are
     * written depends on the Gson instance in the converter.
     */
    @POST("collect/list")
    suspend fun getCollectList(@Body params: HashMap<String, String?>): ApiResponse<CollectResponse>

    @POST("song/recently")
    suspend fun getRecentlyList(@Body params: HashMap<String, String?>): ApiResponse<RecentlyListResponse>

    @POST("song/search")
    suspend fun searchList(@Body params: HashMap<String, String?>): ApiResponse<SearchResponse>

    @POST("vip/list")
    suspend fun getVipList(@Body params: HashMap<String, String?>): ApiResponse<VipResponse>

    @POST("vip/order")
    suspend fun getVipPay(@Body params: HashMap<String, String?>): ApiResponse<VipPayResponse>

    @POST("vip/pay")
    suspend fun payment(@Body params: HashMap<String, String?>): ApiResponse<PayResponse>
}
