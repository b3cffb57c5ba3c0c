/*
 * Saves a searched keyword on the IO dispatcher, so the calling coroutine suspends until the
 * history save has run.
 */
package com.ralterix.android.humming.ui.search

import androidx.lifecycle.ViewModel
import app.searchhistory.SearchHistorySaver
import com.ralterix.android.humming.db.table.SearchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the searched keyword in the search history. */
class SearchViewModel : ViewModel() {
    suspend fun search(keyword: String) {
        withContext(Dispatchers.IO) { SearchHistorySaver(SearchHistoryEntity(keyword), null).invoke(this, null) }
    }
}
