/*
 * Chooses the home list mode from the stored listening-history count, then starts the matching
 * load in the view model's scope.
 */
package app.home.main

import androidx.lifecycle.viewModelScope
import com.ralterix.android.humming.ui.main.HomePageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

suspend fun HomePageFragment.checkSongCount() {
    userDataStore.value.observeHistoryCount().firstOrNull()
        .let {
            // Ten or more entries (e.g. 10) pick recently listened; 9, or no value at all, picks
            // guess-you-like.
            if (it != null && it >= 10) {
                // 最近听过模式
                isRecentListened = true
                headerTitle = "最近听过"
                songMode = 1
                // The load runs in viewModelScope, so checkSongCount returns before the list
                // arrives and the load follows the view model's lifetime.
                viewModel.viewModelScope.launch {
                    loadRecentListCoroutine(this@checkSongCount)
                }
            } else {
                // 猜你喜欢模式
                isRecentListened = false
                headerTitle = "猜你喜欢"
                // songMode is 1 in both branches; only the flag, title and loader differ.
                songMode = 1
                viewModel.viewModelScope.launch {
                    loadMoreSearchCoroutine(this@checkSongCount)
                }
            }
        }
}

/** [checkSongCount] as a block to launch. */
class SongCountCheck(private val fragment: HomePageFragment, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.checkSongCount()
}
