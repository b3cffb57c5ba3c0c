package com.ralterix.android.repository.network.api.model

/**
 * Every field defaults to zero, empty or false; only is_vip is Boolean, the is_ flags are Ints.
 */
data class UserAssetResponse(
    val id: Int = 0,
    val play_time: String = "",
    val expire_time: String = "",
    val is_ever_vip: Int = 0,
    val usable_count: Int = 0,// 可用次数
    val score_count: Int = 0,
    val is_give: Int = 0, // 是否赠送过vip 0 未赠送  1 已赠送
    val created_time: String = "",
    val updated_time: String = "",
    val is_vip: Boolean = false // 是否是vip用户 true 是 ,false 不是
)
