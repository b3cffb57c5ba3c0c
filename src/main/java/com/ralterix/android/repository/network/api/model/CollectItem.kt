/*
 * Song record nested in CollectBean, holding its metadata, lyric text and media URLs.
 */
package com.ralterix.android.repository.network.api.model

data class CollectItem(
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
) {
    /**
     * Shows only the title, leaving lyrics and URLs out of the output.
     */
    override fun toString(): String {
        return "CollectItem(title='$title')"
    }
}
