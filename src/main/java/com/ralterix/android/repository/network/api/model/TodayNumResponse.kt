/*
 * Holds a flag and two counts, each defaulting to false or zero.
 */
package com.ralterix.android.repository.network.api.model

data class TodayNumResponse(
    val is_today_give: Boolean = false,
    val wait_num: Int = 0,
    val total_num: Int = 0
)
