/*
 * Room row for search_history_table holding one search name; an id of 0 tells Room to generate the
 * key on insert.
 */
package com.ralterix.android.humming.db.table

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "search_history_table")
data class SearchHistoryEntity(
    @ColumnInfo(name = "name") var name: String
) {
    //申明一个主键字段id
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
