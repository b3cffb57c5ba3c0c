/*
 * Describes one selectable membership option; all fields but isSelect must be given.
 */
package com.ralterix.android.repository.network.api.model

/**
 * isSelect is the only mutable field, so selection can change without copying.
 */
data class VipBean (
    val amount: String,
    val asset_info: AssetInfo,
    val cross_amount: String,
    val id: Int,
    val intro: String?,
    val is_recommend: Int,
    val pay_remain: Int,
    val pay_remain_unit: String,
    val pay_type: Int,
    val title: String,
    var isSelect: Boolean = false // 记录是否被选中
)
