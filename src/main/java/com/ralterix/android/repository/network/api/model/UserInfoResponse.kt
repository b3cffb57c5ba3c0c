/*
 * Holds one user account record in which every field has a default, so an instance can be built
 * from any subset of values, even none.
 */
package com.ralterix.android.repository.network.api.model

/**
 * A default-built instance has empty text, zero numbers, and the not-logged-in label as nickname.
 */
data class UserInfoResponse(
    val id: Int = 0,
    val app_id: Int = 0,
    val device_id: String = "",
    val real_channel: String = "",
    val register_channel: String = "",
    val register_version: String = "",
    val model: String = "",
    val valid: Int = 0,
    val openid: String = "",
    val nickname: String = "未登录",
    val head_img_url: String = "",
    val gender: Int = 0,
    val mobile: String = "",
    val desc: String = "",
    val is_unregister: Int = 0,
    val created_time: String = "",
    val updated_time: String = ""
)
