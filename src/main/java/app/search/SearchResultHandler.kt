/*
 * Routes an item click to SearchRepository.navigateToPlaySongActivity. A non-zero kind treats the
 * row as a RecentlySongBean from the history adapter, and kind 0 treats it as a SongDetail from
 * the search results. In both cases target is cast to SearchResultFragment to get the list and the
 * context.
 */
package app.search

import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.RecentlySongBean
import com.ralterix.android.repository.network.api.model.SongDetail
import repository.SearchRepository
import kotlin.jvm.internal.Lambda

// Item click: plays the list the clicked row belongs to, from that row.
class SearchResultHandler(
    val kind: Int,
    val target: Any,
) : Function2<Any?, Any?, Any?>, Lambda<Any?>(2) {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind != 0) {
            p1 as RecentlySongBean
            p2 as Int
            val fragment = target as SearchResultFragment
            val context = fragment.requireContext()
            // The history list plays from the clicked row.
            val list = fragment.recentlyAdapter?.dataItems ?: return Unit
            SearchRepository.navigateToPlaySongActivity(list, context, list.indexOf(p1))
            return Unit
        }
        p1 as SongDetail
        p2 as Int
        val fragment = target as SearchResultFragment
        val context = fragment.requireContext()
        // Search clicks pass fragment.results together with the adapter position, so results has
        // to keep the same order and length as the ringtone adapter's rows.
        SearchRepository.navigateToPlaySongActivity(fragment.results, context, p2)
        return Unit
    }
}
