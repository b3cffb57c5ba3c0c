/*
 * Holds one song's details as a data class of plain values.
 */
package com.ralterix.android.repository.network.api.model

/**
 * Only collect is a var, so it alone can change after construction.
 */
data class SongDetail(
    val author: String,
    val create_time: String,
    val id: Int,
    val img: String,
    val is_deleted: Int,
    val lyric_content: String,
    val lyric_url: String,
    val record: String,
    val singer: String,
    val song_url: String,
    val title: String,
    val update_time: String,
    var collect: Boolean
)
