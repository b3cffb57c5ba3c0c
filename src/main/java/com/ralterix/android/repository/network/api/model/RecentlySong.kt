/*
 * Holds one song record as an immutable value whose fields match Song one for one.
 */
package com.ralterix.android.repository.network.api.model

/**
 * Every property is read-only and non-null, so equality compares all twelve fields.
 */
data class RecentlySong(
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
    val update_time: String
)
