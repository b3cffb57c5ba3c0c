package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.CollectionViewModel
import repository.CollectionMappers
import app.repository.CollectionRefreshFallback
import app.repository.OrderUpdateModule

class OrderUpdateLoader(
    private val vm: CollectionViewModel,
    private val orderData: String
) {
    /**
     * Same request shape as CollectSongLoader, but runs the order update action with the refresh fallback
     * and dispatcher.
     */
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = { OrderUpdateModule.orderUpdate(repo.service, orderData) },
            fallback = CollectionRefreshFallback(),
            dispatcher = CollectionMappers.orderUpdate
        )
    }
}
