/*
 * Holds three fixed groups of Koin definitions, picked by the integer kind passed at construction.
 * Kind 0 registers the user and app data stores. Kind 1 registers the repositories and stores,
 * then includes further modules. Any other value registers the Retrofit service interfaces. The
 * companion exposes one instance per group, and invoke lets each be applied to a Module like a
 * module-building lambda. The data stores need a Context from the scope and the services need a
 * Retrofit, so resolving them depends on those types being available in the same scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection

import app.repository.CollectionStore
import com.ralterix.android.repository.network.api.service.CollectionService
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.RecentlyService
import com.ralterix.android.repository.network.api.service.UserService
import app.datastore.AppDataStore
import app.datastore.UserDataStore
import login.LoginRepository
import app.network.request.RecentlyRepository
import userinfo.UserInfoStore
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.module.Module

/**
 * kind selects the branch in defineModule; every value other than 0 and 1, including the 2 used by
 * serviceDefiner, falls to the service branch.
 */
class NetworkModule(@JvmField val kind: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Delegating here means the same registration can also be run by calling defineModule
        // directly.
        defineModule(module)
    }

    // Registers singletons; they are kept for eager creation when the module is created at start
    fun defineModule(module: Module) {
        when (kind) {
            0 -> {
                // Bound under the store types the callers ask for.
                val def1 = indexSingle(
                    BeanDefinition(rootScopeQualifier, UserDataStore::class, null, ServiceFactory.storageProvider, Kind.Singleton),
                    module
                )
                // The definition joins the eager-creation list only when module._createdAtStart is set.
                // Otherwise it is left out of that list.
                if (module._createdAtStart) module.eagerInstances.add(def1)
                val def2 = indexSingle(
                    BeanDefinition(rootScopeQualifier, AppDataStore::class, null, ServiceFactory.appProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def2)
            }
            // Kind 1 maps LoginRepository, RecentlyRepository, UserInfoStore and CollectionStore
            // to provider cases 6 through 9, whose constructors take nothing from the scope.
            1 -> {
                val def1 = indexSingle(
                    BeanDefinition(rootScopeQualifier, LoginRepository::class, null, ServiceFactory.authProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def1)
                val def2 = indexSingle(
                    BeanDefinition(rootScopeQualifier, RecentlyRepository::class, null, ServiceFactory.tokenProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def2)
                val def3 = indexSingle(
                    BeanDefinition(rootScopeQualifier, UserInfoStore::class, null, ServiceFactory.cacheProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def3)
                val def4 = indexSingle(
                    BeanDefinition(rootScopeQualifier, CollectionStore::class, null, ServiceFactory.dispatcherProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def4)
                // dataDefiner also lists the storage, network and service modules in its included modules,
                // in that order.
                module.includes(Modules.storageModule, Modules.networkModule, Modules.serviceModule)
            }
            else -> {
                // These services are singletons, so each resolves a fresh Retrofit only once, when
                // it is first created.
                val def1 = indexSingle(
                    BeanDefinition(rootScopeQualifier, UserService::class, null, ServiceFactory.userServiceProvider, Kind.Singleton),
                    module
                )
                // Each service is built by provider case 10 to 13; if eager creation applies, that
                // happens at start and builds a Retrofit and client at the same time.
                if (module._createdAtStart) module.eagerInstances.add(def1)
                val def2 = indexSingle(
                    BeanDefinition(rootScopeQualifier, LoginService::class, null, ServiceFactory.loginServiceProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def2)
                val def3 = indexSingle(
                    BeanDefinition(rootScopeQualifier, RecentlyService::class, null, ServiceFactory.recentlyServiceProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def3)
                val def4 = indexSingle(
                    BeanDefinition(rootScopeQualifier, CollectionService::class, null, ServiceFactory.collectionServiceProvider, Kind.Singleton),
                    module
                )
                if (module._createdAtStart) module.eagerInstances.add(def4)
            }
        }
    }

    /**
     * These three instances are the only kinds named here; constructing with any other number
     * behaves the same as serviceDefiner.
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
