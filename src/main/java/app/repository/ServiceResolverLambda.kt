package app.repository

import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.RecentlyService
import com.ralterix.android.repository.network.api.service.UserService

import app.catalogue.RoomServiceCatalogue
import app.datastore.RecentlyDataStore

/**
 * Resolves the dependency selected by [index] through the component's Koin instance.
 */
internal class ServiceResolverLambda(
    val component: l5.a_2,
    val index: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Several indices resolve the same type: 0, 2, 5 and any unlisted index give
        // RoomServiceCatalogue, and 4 and 7 give RecentlyDataStore. Nothing is cached here, so
        // every invoke asks Koin again.
        return when (index) {
            0 -> component.getKoin().a.d.a(null, RoomServiceCatalogue::class, null)

            1 -> component.getKoin().a.d.a(null, RecentlyService::class, null)

            2 -> component.getKoin().a.d.a(null, RoomServiceCatalogue::class, null)

            3 -> component.getKoin().a.d.a(null, LoginService::class, null)

            4 -> component.getKoin().a.d.a(null, RecentlyDataStore::class, null)

            5 -> component.getKoin().a.d.a(null, RoomServiceCatalogue::class, null)

            6 -> component.getKoin().a.d.a(null, UserService::class, null)

            7 -> component.getKoin().a.d.a(null, RecentlyDataStore::class, null)

            else -> component.getKoin().a.d.a(null, RoomServiceCatalogue::class, null)
        }
    }
}
