/*
 * Fetches one page of recently played entries, turns each entry and its nested song into a
 * SongDetail, then sets the load state and hands the list to HomePageFragment. The page number
 * comes from fragment.page, which this code reads but never advances. LoadRecentListCoroutine
 * wraps it as a launchable block.
 */
package app.home.main

import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.repository.network.api.model.RecentlyListResponse
import com.ralterix.android.repository.network.api.model.SongDetail
import app.viewmodel.loader.RecentlyPageFetcher
import app.network.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 分页加载最近播放，转换为 SongDetail 后更新列表
 */
suspend fun loadRecentListCoroutine(fragment:HomePageFragment){

	// Only the fetcher call runs inside withContext on the IO dispatcher; the state and list
	// updates after it run back on the caller's dispatcher.
	when (val result = withContext(Dispatchers.IO) { RecentlyPageFetcher(fragment.viewModel, "${fragment.page}", "${fragment.pageSize}")() }){
		is SuccessState -> {
			val list = mutableListOf<SongDetail>()
			(result.data as RecentlyListResponse).list.forEach {
				// Song fields come from it.song, while times, id, the deleted flag and collect
				// come from the entry itself; the singer value fills both singer and author.
				list.add(
					SongDetail(
						singer = it.song.singer,
						create_time = it.created_time,
						id = it.song_id,
						img = it.song.img,
						is_deleted = it.is_deleted,
						lyric_content = it.song.lyric_content,
						lyric_url = it.song.lyric_url,
						record = it.song.record,
						author = it.song.singer,
						song_url = it.song.song_url,
						title = it.song.title,
						update_time = it.updated_time,
						collect = it.collect
					)
				)
			}


			// Same rule as the search loader: total 15 with pageSize 10 at page 1 gives 15 > 10,
			// loadMoreComplete.
			HomePageFragment.setLoadState(
				fragment,
				if ((result.data as RecentlyListResponse).total > fragment.pageSize * fragment.page) {
					"loadMoreComplete"
				} else {
					"loadMoreEnd"
				}
			)
			HomePageFragment.updateList(fragment,list)

		}

		else -> {
			HomePageFragment.setLoadState(fragment, "loadMoreFail")
			// A failed fetch still calls updateList, with an empty list, after setting
			// loadMoreFail.
			HomePageFragment.updateList(fragment,ArrayList())
		}
	}

}

/** [loadRecentListCoroutine] as a block to launch. */
class LoadRecentListCoroutine(private val fragment: HomePageFragment, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadRecentListCoroutine(fragment)
}
