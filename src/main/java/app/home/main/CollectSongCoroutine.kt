/*
 * Toggles a song's collected state through the fragment's CollectionViewModel. Only when
 * loadCollections yields a SuccessState does it switch to the main thread and call collectToast,
 * which broadcasts the change and shows a toast; any other result is dropped without feedback.
 */
package app.home.main

import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.humming.viewmodel.CollectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.SuccessState
import app.collect.loadCollections

suspend fun MusicFragment.collectSong(songId: String, collect: Boolean) {
    val collectionViewModel = userInfoViewModel.value as CollectionViewModel
    collectionViewModel.loadCollections(songId).also {
        if (it is SuccessState) {
            // collectToast shows a Toast, so it is called on the main dispatcher whatever
            // dispatcher this function was started on.
            withContext(Dispatchers.Main) {
                collectToast(songId, collect)
            }
        }
    }
}
