/*
 * Holds RecentlySongBean items plus a total kept apart from list.size.
 */
package com.ralterix.android.repository.network.api.model

data class RecentlyListResponse(
    val list: List<RecentlySongBean>,
    val total: Int
)
