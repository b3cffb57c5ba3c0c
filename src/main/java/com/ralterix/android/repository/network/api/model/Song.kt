/*
 * Holds one song's text, id and status fields as an immutable value.
 */
package com.ralterix.android.repository.network.api.model

/**
 * It has the same twelve fields as RecentlySong, yet instances of the two classes never compare
 * equal.
 */
data class Song(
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
