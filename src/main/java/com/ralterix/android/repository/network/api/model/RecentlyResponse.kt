package com.ralterix.android.repository.network.api.model

/**
 * Same shape as RecentlyListResponse but holds Song items. total is likewise kept apart from
 * list.size.
 */
data class RecentlyResponse(
    val list: List<Song>,
    val total: Int
)
