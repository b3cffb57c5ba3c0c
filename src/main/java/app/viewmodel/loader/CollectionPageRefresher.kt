package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.CollectionViewModel
import repository.CollectionDispatchers
import app.repository.CollectionRefreshFallback
import app.repository.OrderUpdateModule

class CollectionPageRefresher(
    private val vm: CollectionViewModel,
    private val page: String
) {
    /**
     * Same request shape as the loader, but runs the order update action with the refresh fallback
     * and dispatcher.
     */
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = { OrderUpdateModule.orderUpdate(repo.service, page) },
            fallback = CollectionRefreshFallback(),
            dispatcher = CollectionDispatchers.refresh
        )
    }
}
