package app.repository

import app.network.RequestRunner
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.service.CollectionService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Favourites: collect toggle and order upload. */
class CollectionStore : KoinComponent {
    val service: Lazy<CollectionService> = inject()
    val requester: Lazy<RequestRunner> = lazy { RequestRunner() }
}

/** Nothing to keep after a collect toggle. */
class CollectionFetchFallback : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(response: ApiResponse<*>) {}
}

/** Nothing to keep after an order upload. */
class CollectionRefreshFallback : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(response: ApiResponse<*>) {}
}
