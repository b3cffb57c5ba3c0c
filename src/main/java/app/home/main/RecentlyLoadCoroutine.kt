/*
 * Loads one page of listening history and spreads it over the screen's state. The fetch runs on
 * the IO dispatcher. On a SuccessState, the list's visibility is updated on the main dispatcher,
 * the items go to the adapter, and they are copied into the fragment's songs list for the player.
 * The server's total count is then written to the user DataStore. A failed fetch returns early and
 * changes none of these.
 */
package app.home.main

import androidx.datastore.preferences.core.edit
import app.datastore.SetRecentlySizePrefAction
import app.datastore.UserDataStore
import app.viewmodel.loader.RecentlyPageFetcher
import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.repository.network.api.model.RecentlyListResponse
import com.ralterix.android.repository.network.api.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.SuccessState
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.CoroutineScope

/**
 * reset is handed unchanged to adapter.submitData, and page decides whether songs is cleared.
 */
suspend fun MusicFragment.loadRecentlyPage(reset: Boolean) {
    val vm = recentlyViewModel.value as RecentlyViewModel
    val result = withContext(Dispatchers.IO) {
        // The fragment's current page number is sent to RecentlyPageFetcher as a string.
        RecentlyPageFetcher(vm, page.toString(), null).invoke()
    }

    // Any non-success result, null included, ends the load silently.
    if (result !is SuccessState) return

    withContext(Dispatchers.Main) {
        // The visibility task is run directly through invokeSuspend rather than launched, so it
        // finishes before the list is filled.
        MusicListVisibilityTask(
            result,
            this@loadRecentlyPage, null
        ).invokeSuspend(Unit)
    }

    val listData = result.data as RecentlyListResponse
    adapter.submitData(listData.list, reset)

    // songs is rebuilt on page 1 and appended to on later pages, so it tracks all loaded pages.
    // For example, two pages of 20 items leave 40 songs.
    if (page == 1) songs.clear()
    // Each history entry becomes a Song. id comes from song_id, both singer and author come from
    // the nested song's singer, and the timestamps come from the history record rather than the
    // song.
    listData.list.forEach { item ->
        songs.add(
            Song(
                singer = item.song.singer,
                create_time = item.created_time,
                id = item.song_id,
                img = item.song.img,
                is_deleted = item.is_deleted,
                lyric_content = item.song.lyric_content,
                lyric_url = item.song.lyric_url,
                record = item.song.record,
                author = item.song.singer,
                song_url = item.song.song_url,
                title = item.song.title,
                update_time = item.updated_time,
            )
        )
    }

    // total is the server's full count, not songs.size, so the stored size also counts pages not
    // yet loaded.
    val totalCount = listData.total
    (userDataStore.value as UserDataStore).dataStore.edit(SetRecentlySizePrefAction(totalCount, null) as suspend (MutablePreferences) -> Unit)
}

/** The history load MusicFragment launches; reset = false starts the list over. */
class RecentlyLoadCoroutine(private val fragment: MusicFragment, private val more: Boolean, completion: Any?) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope is unused, and more is passed as the reset argument.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadRecentlyPage(more)
}
