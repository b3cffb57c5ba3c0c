/*
 * Holds a list of SongDetail items with a separate total.
 */
package com.ralterix.android.repository.network.api.model

/**
 * Nothing ties total to list.size.
 */
data class SearchResponse(
    val list: List<SongDetail>,
    val total: Int
)
