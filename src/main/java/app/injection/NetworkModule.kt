package app.injection

import app.repository.CollectionStore
import com.ralterix.android.repository.network.api.service.CollectionService
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.RecentlyService
import com.ralterix.android.repository.network.api.service.UserService
import datastore.AppStorage
import datastore.UserStorage
import login.LoginRepository
import app.network.request.RecentlyRepository
import userinfo.UserInfoStore

/**
 * kind selects which set is registered: 0 for storage, 1 for repositories, and any other value for
 * the API services.
 */
class NetworkModule(@JvmField val kind: Int) : (r5.a_2) -> Unit {

    override fun invoke(module: r5.a_2) {
        defineModule(module)
    }

    // Registers singletons; they are kept for eager creation when the module is created at start
    fun defineModule(module: r5.a_2) {
        when (kind) {
            0 -> {
                // These are bound under UserStorage and AppStorage while the providers build
                // UserDataStore and AppDataStore, so lookups must ask for the storage types.
                val def1 = C0.b.v(
                    n5.b(u5.a_2.e, UserStorage::class, ServiceFactory.storageProvider, n5.d.Singleton),
                    module
                )
                // The definition joins the eager-creation list only when module.a is set.
                // Otherwise it is left out of that list.
                if (module.a) module.c.add(def1)
                val def2 = C0.b.v(
                    n5.b(u5.a_2.e, AppStorage::class, ServiceFactory.appProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def2)
            }
            1 -> {
                val def1 = C0.b.v(
                    n5.b(u5.a_2.e, LoginRepository::class, ServiceFactory.authProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def1)
                val def2 = C0.b.v(
                    n5.b(u5.a_2.e, RecentlyRepository::class, ServiceFactory.tokenProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def2)
                val def3 = C0.b.v(
                    n5.b(u5.a_2.e, UserInfoStore::class, ServiceFactory.cacheProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def3)
                val def4 = C0.b.v(
                    n5.b(u5.a_2.e, CollectionStore::class, ServiceFactory.dispatcherProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def4)
                // dataDefiner also lists the storage, network and service modules in its f list,
                // in that order.
                module.f.addAll(arrayOf(Modules.storageModule, Modules.networkModule, Modules.serviceModule))
            }
            else -> {
                // These services are singletons, so each resolves a fresh E5.d0_2 only once, when
                // it is first created.
                val def1 = C0.b.v(
                    n5.b(u5.a_2.e, UserService::class, ServiceFactory.userServiceProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def1)
                val def2 = C0.b.v(
                    n5.b(u5.a_2.e, LoginService::class, ServiceFactory.loginServiceProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def2)
                val def3 = C0.b.v(
                    n5.b(u5.a_2.e, RecentlyService::class, ServiceFactory.recentlyServiceProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def3)
                val def4 = C0.b.v(
                    n5.b(u5.a_2.e, CollectionService::class, ServiceFactory.collectionServiceProvider, n5.d.Singleton),
                    module
                )
                if (module.a) module.c.add(def4)
            }
        }
    }

    /**
     * Each kind value, 0, 1 and 2, maps to a branch of the when in defineModule.
     */
    companion object {
        @JvmField
        val coreDefiner: NetworkModule = NetworkModule(0)
        @JvmField
        val dataDefiner: NetworkModule = NetworkModule(1)
        @JvmField
        val serviceDefiner: NetworkModule = NetworkModule(2)
    }
}
