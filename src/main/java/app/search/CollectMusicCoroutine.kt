package app.search

import android.widget.Toast
import com.ralterix.android.humming.bean.CollectMusic
import com.ralterix.android.humming.ui.search.SearchResultFragment
import helper.FlowHolder
import kotlinx.coroutines.CoroutineScope

// Publishes the collect change, then refreshes the changed item.
internal class CollectMusicCoroutine(
    private val position: Int,
    private val fragment: SearchResultFragment,
    private val title: String,
    private val collect: Boolean,
) : suspend (CoroutineScope) -> Unit? {
    /**
     * emit suspends until collectors accept the value, so the toast and item refresh always come
     * after publishing.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // title carries the song id string handed on by CollectSongCoroutine.
        val bO = CollectMusic(title, collect)
        FlowHolder.collectFlow.emit(bO)
        Toast.makeText(fragment.requireContext(), "操作成功", Toast.LENGTH_LONG).show()
        val adapter = fragment.ringtoneAdapter
        // With no adapter, this returns null and skips the refresh. The toast has already shown.
        return if (adapter != null) {
            adapter.notifyItemChanged(position)
            Unit
        } else {
            null
        }
    }
}
