/*
 * Retrofit endpoints for login and logout. Only the WeChat call sends a form-encoded code field;
 * the other calls post a string map through the body converter. Three calls return LoginResponse
 * data, sendSmsCode leaves its data untyped, and logout expects Unit.
 */
package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginService {
    @FormUrlEncoded
    @POST("login/wechat")
    suspend fun wechatRegister(@Field("code") code: String): ApiResponse<LoginResponse>

    @POST("login/guest")
    suspend fun guestRegister(@Body params: HashMap<String, String>): ApiResponse<LoginResponse>

    @POST("login/sendSms")
    suspend fun sendSmsCode(@Body params: HashMap<String, String>): ApiResponse<Any?>

    @POST("login/mobile")
    suspend fun mobileLogin(@Body params: HashMap<String, String>): ApiResponse<LoginResponse>

    @POST("login/logout")
    suspend fun logout(@Body body: Map<String, String>): ApiResponse<Unit>
}
