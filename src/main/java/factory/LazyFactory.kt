/*
 * Builds a repository on first use by looking up the type that kind selects in the global Koin
 * container; any kind other than 20, 21 or 22 throws IllegalArgumentException.
 */
package factory

import app.network.request.RecentlyRepository
import app.repository.CollectionStore
import org.koin.core.context.GlobalContext
import userinfo.UserInfoStore

/**
 * Resolves the repository a view model's [kind] names through Koin: 20 CollectionStore,
 * 21 RecentlyRepository, 22 UserInfoStore.
 */
@Suppress("UNCHECKED_CAST")
class LazyFactory<T : Any>(val owner: Any, val kind: Int) : () -> T {
    /**
     * Koin must already be started, since each call reads GlobalContext; the cast to T is
     * unchecked.
     */
    override fun invoke(): T {
        val koin = GlobalContext.get()
        return when (kind) {
            20 -> koin.get<CollectionStore>()
            21 -> koin.get<RecentlyRepository>()
            22 -> koin.get<UserInfoStore>()
            else -> throw IllegalArgumentException("LazyFactory kind $kind")
        } as T
    }
}
