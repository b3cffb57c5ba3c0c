package app.home.main

import app.network.SuccessState
import app.collect.loadCollections
import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.repository.network.api.model.SongDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomePageFragment.requestCollect(song: SongDetail, collect: Boolean) {
    // Only a SuccessState result emits the event and shows the toast; any other result does neither.
    if (collectionViewModel.loadCollections(song.id.toString()) is SuccessState) {
        // Switched to Main because the emitter shows a toast.
        withContext(Dispatchers.Main) {
            emitCollectChange(song, collect)
        }
    }
}
