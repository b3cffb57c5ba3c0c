package app.repository

import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.RecentlyService
import com.ralterix.android.repository.network.api.service.UserService
import org.koin.core.component.KoinComponent

import app.network.RequestRunner
import app.datastore.UserDataStore

/**
 * Resolves the dependency selected by [index] through the component's Koin instance.
 */
internal class ServiceResolverLambda(
    val component: KoinComponent,
    val index: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Several indices resolve the same type: 0, 2, 5 and any unlisted index give
        // RequestRunner, and 4 and 7 give UserDataStore. Nothing is cached here, so
        // every invoke asks Koin again.
        return when (index) {
            0 -> component.getKoin().get<Any?>(RequestRunner::class, null, null)

            1 -> component.getKoin().get<Any?>(RecentlyService::class, null, null)

            2 -> component.getKoin().get<Any?>(RequestRunner::class, null, null)

            3 -> component.getKoin().get<Any?>(LoginService::class, null, null)

            4 -> component.getKoin().get<Any?>(UserDataStore::class, null, null)

            5 -> component.getKoin().get<Any?>(RequestRunner::class, null, null)

            6 -> component.getKoin().get<Any?>(UserService::class, null, null)

            7 -> component.getKoin().get<Any?>(UserDataStore::class, null, null)

            else -> component.getKoin().get<Any?>(RequestRunner::class, null, null)
        }
    }
}
