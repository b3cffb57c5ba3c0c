package app.search

import android.view.View
import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.SearchResponse
import com.ralterix.android.repository.network.api.model.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success

// Loads the next page of search results, 20 per page.
internal class LoadSearchPageCoroutine(
    private val fragment: SearchResultFragment,
    private val append: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.recentlyViewModel
        val keyword = fragment.keyword
        // pageIndex is read here but only advanced after a non-empty page. A failed or empty
        // response retries the same page next time.
        val page = fragment.pageIndex.toString()
        // Only the request runs on IO. The view changes below run back in the calling context.
        val result = withContext(Dispatchers.IO) {
            model.searchSongs(keyword, page, "20")
        }
        if (result is Success<*>) {
            val response = result.data as SearchResponse
            if (!response.list.isEmpty()) {
                // Example: page 3 returns 20 items, so the next call requests page 4.
                fragment.pageIndex++
                fragment.mDataBinding.statusView.errorView.visibility = View.GONE
                fragment.mDataBinding.refreshLayout.visibility = View.VISIBLE
                fragment.mDataBinding.stateLayout.visibility = View.GONE
                fragment.mDataBinding.searchHistoryLayout.visibility = View.GONE
                fragment.mDataBinding.searchResultLayout.visibility = View.VISIBLE
                val adapter = fragment.ringtoneAdapter
                if (adapter != null) {
                    adapter.submitData(response.list, append)
                }
                // results grows with every page and is the list SearchResultHandler plays.
                for (detail in response.list) {
                    fragment.results.add(
                        Song(
                            detail.singer,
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
                    val dataList = adapter.dataList
                    // Nothing found and nothing shown yet: switch mode and reload
                    if (dataList != null && dataList.isEmpty()) {
                        fragment.searchMode = 2
                        fragment.loadResults(false)
                    }
                }
            }
        }
        // These run whether or not the request succeeded, so the pull layout is reset after every
        // attempt.
        fragment.mDataBinding.pullLayout.j()
        fragment.mDataBinding.pullLayout.h()
    }
}
