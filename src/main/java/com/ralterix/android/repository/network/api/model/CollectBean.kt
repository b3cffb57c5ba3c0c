/*
 * One collect entry with its nested CollectItem; order and collect can change after creation.
 */
package com.ralterix.android.repository.network.api.model

data class CollectBean(
    val created_time: String,
    val customer_id: Int,
    val id: Int,
    val is_deleted: Int,
    var order: Int,
    val song: CollectItem,
    val song_id: Int,
    val updated_time: String,
    var collect: Boolean = true
) {
    /**
     * Prints only the collect flag, under the label song.
     */
    override fun toString(): String {
        return "CollectBean(song=$collect)"
    }
}
