/*
 * Saves one song's collect change through the collection view model. Only when that call returns a
 * SuccessState does it run CollectMusicCoroutine on the main dispatcher, which publishes the
 * change and updates the rows.
 */
package app.search

import com.ralterix.android.humming.ui.search.SearchResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.SuccessState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class CollectSongCoroutine(
    private val position: Int,
    private val fragment: SearchResultFragment,
    private val songId: String,
    private val collect: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collectionViewModel = fragment.collectionViewModel.value
        // loadCollections gets only the song id, not the new flag, and resumes through the
        // continuation passed here.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { collectionViewModel.loadCollections(songId, it) }
        if (result is SuccessState) {
            // UI updates run on the main thread
            withContext(Dispatchers.Main) { CollectMusicCoroutine(position, fragment, songId, collect).invoke(this) }
        }
    }
}
