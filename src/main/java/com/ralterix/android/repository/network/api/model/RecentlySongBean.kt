/*
 * Pairs a nested Song with its own ids, a count and timestamps.
 */
package com.ralterix.android.repository.network.api.model

/**
 * Only collect is a var, so it can change after construction.
 */
data class RecentlySongBean(
    var collect: Boolean,
    val created_time: String,
    val customer_id: Int,
    val id: Int,
    val is_deleted: Int,
    val num: Int,
    val song: Song,
    val song_id: Int,
    val updated_time: String
)
