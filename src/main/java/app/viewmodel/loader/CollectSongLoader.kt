package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.CollectionViewModel
import repository.CollectionMappers
import app.repository.CollectionFetchModule
import app.repository.CollectionFetchFallback

class CollectSongLoader(
    private val vm: CollectionViewModel,
    private val songId: String
) {
    /**
     * Looks up the repository on each call rather than holding it, then fetches the toggle through
     * its requester.
     */
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = { CollectionFetchModule.collectionFetch(repo.service, songId) },
            fallback = CollectionFetchFallback(),
            dispatcher = CollectionMappers.collectSong
        )
    }
}
