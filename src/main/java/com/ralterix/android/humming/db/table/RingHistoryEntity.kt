/*
 * Room row for ring_history_table with the same columns as the collection table; leaving id at 0
 * lets Room generate the key on insert.
 */
package com.ralterix.android.humming.db.table

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "ring_history_table")
data class RingHistoryEntity(
    @ColumnInfo(name = "musicId") var musicId: String,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "artist") var artist: String,
    @ColumnInfo(name = "album") var album: String,
    @ColumnInfo(name = "uri") var uri: String,
    @ColumnInfo(name = "iconUri") var iconUri: String,
    @ColumnInfo(name = "duration") var duration: Int,
    @ColumnInfo(name = "playCount") var playCount: Int
) {
    //申明一个主键字段id
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var isEditMode: Boolean = false
    var isSelect: Boolean = false
}
