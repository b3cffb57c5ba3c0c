/*
 * Fetches one page of songs for fragment.keyword on the IO dispatcher and applies it to the
 * fragment. A non-empty page advances pageIndex, shows the result list, passes the rows to the
 * adapter and copies them into fragment.results as Song objects. append decides whether those rows
 * are added to the ones already shown or replace them. An empty page, when nothing is shown yet,
 * switches the fragment to its history path. Both spinners are stopped at the end of every
 * completed call.
 */
package app.search

import android.view.View
import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.SearchResponse
import com.ralterix.android.repository.network.api.model.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.SuccessState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Loads the next page of search results, 20 per page.
internal class LoadSearchPageCoroutine(
    private val fragment: SearchResultFragment,
    private val append: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.recentlyViewModel
        val keyword = fragment.keyword
        // pageIndex is read here and advanced only after a non-empty page, so a failed or empty
        // response asks for the same page again on the next load.
        val page = fragment.pageIndex.toString()
        val result = withContext(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { model.searchSongs(keyword, page, "20", it) }
        }
        if (result is SuccessState) {
            val response = result.data as SearchResponse
            if (!response.list.isEmpty()) {
                // For example, a request for page 3 that returns songs leaves pageIndex at 4.
                fragment.pageIndex++
                fragment.binding.searchEmpty.messageLayout.visibility = View.GONE
                fragment.binding.titleText.visibility = View.VISIBLE
                fragment.binding.ringtoneList.visibility = View.VISIBLE
                fragment.binding.subtitleText.visibility = View.GONE
                fragment.binding.recentlyList.visibility = View.GONE
                val adapter = fragment.ringtoneAdapter
                if (adapter != null) {
                    adapter.submitData(response.list, append)
                }
                // results holds the listed songs (reset on refresh) and is the list SearchResultHandler plays.
                if (!append) fragment.results.clear()
                for (detail in response.list) {
                    fragment.results.add(
                        Song(
                            detail.author,
                            detail.create_time,
                            detail.id,
                            detail.img,
                            detail.is_deleted,
                            detail.lyric_content,
                            detail.lyric_url,
                            detail.record,
                            detail.singer,
                            detail.song_url,
                            detail.title,
                            detail.update_time
                        )
                    )
                }
            } else {
                val adapter = fragment.ringtoneAdapter
                if (adapter != null) {
                    // Nothing found and nothing shown yet: show the no-result view, then page the history
                    if (adapter.dataItems.isEmpty()) {
                        // searchType is set to 2 only here, after loadResults(false); if the
                        // ringtone list already has rows, both its rows and searchType stay as
                        // they are.
                        fragment.loadResults(false)
                        fragment.searchType = 2
                    }
                }
            }
        }
        // This runs for success, failure and empty pages alike, so both the refresh and the
        // load-more indicators stop whichever gesture started this load.
        fragment.binding.refreshLayout.finishRefresh()
        fragment.binding.refreshLayout.finishLoadMore()
    }
}
