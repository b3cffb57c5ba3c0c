/*
 * Handles child-view clicks in the search screen's two lists. A non-zero kind treats the row as a
 * RecentlySongBean and kind 0 treats it as a SongDetail. For either, a click on the one checked
 * view id launches CollectSongCoroutine in the collection view model's scope, passing the row's
 * song id as a string and the negated collect flag. Clicks on any other view return Unit without
 * doing anything.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.RecentlySongBean
import com.ralterix.android.repository.network.api.model.SongDetail
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// Child view click: toggles the collect flag when the collect button was clicked.
class CollectClickHandler(
    val kind: Int,
    val fragment: SearchResultFragment,
) : Function3<Any?, Any?, Any?, Any?>, Lambda<Any?>(3) {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind != 0) {
            val viewId = p1 as Int
            val bean = p2 as RecentlySongBean
            val position = p3 as Int
            if (viewId == 2131231115) {
                // The flag flips only after a successful save (CollectMusicCoroutine).
                val id = bean.song_id.toString()
                val collect = !bean.collect
                fragment.collectionViewModel.value.viewModelScope.launch { CollectSongCoroutine(position, fragment, id, collect).invoke(this) }
            }
            return Unit
        }
        val viewId = p1 as Int
        val detail = p2 as SongDetail
        val position = p3 as Int
        if (viewId == 2131231115) {
            val id = detail.id.toString()
            // collect is the flag the row should end up with, so a row whose collect is true sends
            // false.
            val collect = !detail.collect
            fragment.collectionViewModel.value.viewModelScope.launch { CollectSongCoroutine(position, fragment, id, collect).invoke(this) }
        }
        return Unit
    }
}
