package app.search

import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.RecentlySongBean
import com.ralterix.android.repository.network.api.model.SongDetail
import helper.PlaylistHelper
import kotlin.jvm.internal.Lambda

// Item click: plays the whole result list, whichever item was clicked.
class SearchResultHandler(
    val kind: Int,
    val target: Any,
) : Function2<Any?, Any?, Any?>, Lambda<Any?>(2) {
    /**
     * kind picks the item type: nonzero expects RecentlySongBean, zero expects SongDetail. A
     * mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind != 0) {
            p1 as RecentlySongBean
            p2 as Int
            val fragment = target as SearchResultFragment
            val context = fragment.requireContext()
            // The clicked position in p2 is not used. Playback always gets the full
            // fragment.results list.
            PlaylistHelper.playAll(fragment.results, context)
            return Unit
        }
        p1 as SongDetail
        p2 as Int
        val fragment = target as SearchResultFragment
        val context = fragment.requireContext()
        PlaylistHelper.playAll(fragment.results, context)
        return Unit
    }
}
