/*
 * Holds the fields of a login reply; every field has a default, so a bare instance can be built.
 */
package com.ralterix.android.repository.network.api.model

/**
 * login_type defaults to -1, while the other Int fields default to 0.
 */
data class LoginResponse(
    val expire_time: String = "",
    val head_img_url: String = "",
    val id: Int = 0,
    val is_bind_wechat: Boolean = false,
    val is_vip: Boolean = false,
    val login_type: Int = -1,
    val mobile: String = "",
    val nickname: String = "未登录",
    val score_count: Int = 0,
    val token: String = "",
    val usable_count: Int = 0
)
