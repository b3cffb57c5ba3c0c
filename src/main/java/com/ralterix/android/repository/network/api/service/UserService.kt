package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.TodayNumResponse
import com.ralterix.android.repository.network.api.model.UserAssetResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit endpoints for the user's assets and free recognitions, each a suspend POST with a
 * string map body. Three of the four return UserAssetResponse, so deducting or granting a count
 * replies with the same model as the plain asset query, while getTodayFreeNum returns
 * TodayNumResponse.
 */
interface UserService {
    @POST("user/asset")
    suspend fun getUserAsset(@Body params: HashMap<String, String>): ApiResponse<UserAssetResponse>

    @POST("user/todayFreeNum")
    suspend fun getTodayFreeNum(@Body params: HashMap<String, String>): ApiResponse<TodayNumResponse>

    @POST("user/deduct")
    suspend fun deductCount(@Body params: HashMap<String, String>): ApiResponse<UserAssetResponse>

    @POST("user/giveToday")
    suspend fun giveToday(@Body params: HashMap<String, String>): ApiResponse<UserAssetResponse>
}
