/*
 * Publishes a song's new collected flag on the shared FlowHolder.collectFlow, then shows a long
 * toast. collectSong calls it on the main thread.
 */
package app.home.main

import android.widget.Toast
import com.ralterix.android.humming.bean.CollectMusic
import com.ralterix.android.humming.ui.main.MusicFragment
import helper.FlowHolder

suspend fun MusicFragment.collectToast(songId: String, collect: Boolean) {
    FlowHolder.collectFlow.emit(CollectMusic(songId, collect))
    // requireContext throws if the fragment has been detached by the time the emit returns.
    Toast.makeText(requireContext(), "操作成功", Toast.LENGTH_LONG).show()
}
