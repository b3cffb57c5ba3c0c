package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.CollectionViewModel
import repository.CollectionDispatchers
import app.repository.CollectionFetchModule
import app.repository.CollectionFetchFallback

class CollectionPageLoader(
    private val vm: CollectionViewModel,
    private val page: String
) {
    /**
     * Looks up the repository on each call rather than holding it, then fetches the page through
     * its requester.
     */
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = { CollectionFetchModule.collectionFetch(repo.service, page) },
            fallback = CollectionFetchFallback(),
            dispatcher = CollectionDispatchers.fetch
        )
    }
}
