/*
 * Requests a page of 20 from the fragment's recentlyViewModel at its current page index and gives
 * the list to recentlyAdapter, either appended or replacing the old list. LoadMoreResultsCoroutine
 * only forwards to one built with the same arguments.
 */
package search

import app.network.SuccessState
import app.viewmodel.loader.RecentlyPageFetcher
import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.RecentlyListResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** No-result view: loads a page of the user's history (getRecentlyList) into the recently list. */
class LoadResultsCoroutine(
    private val fragment: SearchResultFragment,
    private val append: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A refresh restarts from page 1, while an append keeps the current index.
        if (!append) fragment.pageIndex = 1
        val result = RecentlyPageFetcher(fragment.recentlyViewModel, fragment.pageIndex.toString(), "20").invoke()
        if (result is SuccessState) {
            val list = (result.data as RecentlyListResponse).list
            // The index advances only on a non-empty page, so if page 3 comes back empty, the next
            // load more asks for page 3 again.
            if (list.isNotEmpty()) fragment.pageIndex++
            fragment.recentlyAdapter?.submitData(list, append)
        }
        // These calls are reached after a non-success result too, so both the refresh and the
        // load-more indicators stop then as well.
        fragment.binding.refreshLayout.finishRefresh()
        fragment.binding.refreshLayout.finishLoadMore()
    }
}

/** The next history page of the no-result view (load more, or refresh from page 1). */
class LoadMoreResultsCoroutine(
    private val fragment: SearchResultFragment,
    private val append: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private val load = LoadResultsCoroutine(fragment, append, completion)

    override suspend fun invoke(scope: CoroutineScope) = load.invoke(scope)
}
