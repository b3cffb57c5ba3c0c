/*
 * Loads the stored search history on the IO dispatcher. It then switches to the main dispatcher
 * and runs one SearchHistoryChipFiller per entry, in the order the loader returned them.
 */
package search

import app.search.SearchHistoryChipFiller
import app.searchhistory.SearchHistoryLoader
import com.ralterix.android.humming.db.table.SearchHistoryEntity
import com.ralterix.android.humming.ui.search.SearchRecommendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Reads the search history (newest first) and adds one chip per entry. */
class LoadRecommendCoroutine(
    private val fragment: SearchRecommendFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loader's result is untyped, so it is cast to the entity list; any other result type
        // fails here with a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val history = withContext(Dispatchers.IO) { SearchHistoryLoader(2, null).invoke(this, null) } as List<SearchHistoryEntity>
        withContext(Dispatchers.Main) {
            for (entity in history) SearchHistoryChipFiller(fragment, entity, null).invoke(this, null)
        }
    }
}
