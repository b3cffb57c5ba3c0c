/*
 * Fetches the next search page through the view model with an empty query, sets the load state,
 * and then passes the page's items, or an empty list on failure, to updateList.
 * LoadMoreSearchCoroutine wraps this as a launchable block and ignores its completion argument.
 */
package app.home.main

import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.repository.network.api.model.SearchResponse
import app.viewmodel.loader.RecentlySearchLoader
import app.collect.searchSongs
import app.network.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分页加载列表，更新加载状态并追加数据
 */
suspend fun loadMoreSearchCoroutine(fragment:HomePageFragment){

	when (val result = fragment.viewModel.searchSongs("", "${fragment.page}", "${fragment.pageSize}")){
		is SuccessState -> {
			(result.data as SearchResponse).apply {
				// More pages remain while total exceeds pageSize*page: total 25 with pageSize 10
				// at page 2 gives 25 > 20, loadMoreComplete, and at page 3 gives 30, loadMoreEnd.
				HomePageFragment.setLoadState(
					fragment,
					if (this.total > fragment.pageSize * fragment.page) {
						"loadMoreComplete"
					} else {
						"loadMoreEnd"
					}
				)
				HomePageFragment.updateList(fragment,this.list)
			}
		}
		else -> {
			HomePageFragment.setLoadState(fragment,"loadMoreFail")
			// Failure still calls updateList, with an empty list, after the fail state is set.
			HomePageFragment.updateList(fragment,ArrayList())
		}
	}

}

/** [loadMoreSearchCoroutine] as a block to launch. */
class LoadMoreSearchCoroutine(private val fragment: HomePageFragment, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMoreSearchCoroutine(fragment)
}
