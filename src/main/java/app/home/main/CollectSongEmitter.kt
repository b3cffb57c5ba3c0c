/*
 * Publishes a song's collect or uncollect change as a CollectMusic event keyed by its id string,
 * then shows a success toast.
 */
package app.home.main

import helper.FlowHolder
import app.util.showToast
import com.ralterix.android.humming.bean.CollectMusic
import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.repository.network.api.model.SongDetail

suspend fun HomePageFragment.emitCollectChange(song: SongDetail, collect: Boolean) {
    FlowHolder.collectFlow.emit(CollectMusic(song.id.toString(), collect))
    showToast("操作成功")
}
