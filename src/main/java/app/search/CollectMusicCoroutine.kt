package app.search

import android.widget.Toast
import com.ralterix.android.humming.bean.CollectMusic
import com.ralterix.android.humming.ui.search.SearchResultFragment
import com.ralterix.android.repository.network.api.model.RecentlySongBean
import com.ralterix.android.repository.network.api.model.SongDetail
import helper.FlowHolder
import kotlinx.coroutines.CoroutineScope

// Publishes the collect change, then shows it in the rows.
internal class CollectMusicCoroutine(
    private val position: Int,
    private val fragment: SearchResultFragment,
    private val songId: String,
    private val collect: Boolean,
) : suspend (CoroutineScope) -> Unit? {
    /**
     * emit suspends until collectors accept the value, so the toast and item refresh always come
     * after publishing.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // The song id string is handed on by CollectSongCoroutine.
        val event = CollectMusic(songId, collect)
        FlowHolder.collectFlow.emit(event)
        Toast.makeText(fragment.requireContext(), "操作成功", Toast.LENGTH_LONG).show()
        // Every row of this song, in either list, takes the new flag.
        fragment.ringtoneAdapter?.dataItems?.forEach { if (it is SongDetail && it.id.toString() == songId) it.collect = collect }
        fragment.recentlyAdapter?.dataItems?.forEach { if (it is RecentlySongBean && it.song_id.toString() == songId) it.collect = collect }
        fragment.ringtoneAdapter?.notifyDataSetChanged()
        fragment.recentlyAdapter?.notifyDataSetChanged()
        return Unit
    }
}
