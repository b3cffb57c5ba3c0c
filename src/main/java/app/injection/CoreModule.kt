/*
 * Registers shared JSON, clock and converter objects as root-scope singletons and the HTTP stack
 * as factories in a Koin module. Each definition carries a provider object that Koin calls to
 * build its instance. The singletons join the module's eager list only when the module is flagged
 * for creation at start. Retrofit's provider pulls a client, whose provider in turn pulls a
 * builder, so the three factory entries form one chain that is resolved again on every lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection

import clock.ServerClock
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.converter.AESConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.module.Module

class CoreModule : (Module) -> Unit {

    override fun invoke(module: Module) {
        val def1 = indexSingle(
            BeanDefinition(rootScopeQualifier, Gson::class, null, ServiceFactory.gsonProvider, Kind.Singleton),
            module
        )
        // Without the created-at-start flag, the Gson singleton is built lazily on its first
        // lookup.
        if (module._createdAtStart) module.eagerInstances.add(def1)
        val def2 = indexSingle(
            BeanDefinition(rootScopeQualifier, ServerClock::class, null, ServiceFactory.clockProvider, Kind.Singleton),
            module
        )
        if (module._createdAtStart) module.eagerInstances.add(def2)
        val def3 = indexSingle(
            BeanDefinition(rootScopeQualifier, AESConverterFactory::class, null, ServiceFactory.converterFactoryProvider, Kind.Singleton),
            module
        )
        if (module._createdAtStart) module.eagerInstances.add(def3)
        // The builder, the client and Retrofit are factory kind, so every lookup runs the provider
        // and builds a new object.
        val def4 = BeanDefinition(rootScopeQualifier, OkHttpClient.Builder::class, null, OkHttpBuilderFactory.instance, Kind.Factory)
        // Factory definitions are indexed directly and never added to the eager list, since they
        // hold no single instance that could be created early.
        module.indexPrimaryType(FactoryInstanceFactory(def4))
        val def5 = BeanDefinition(rootScopeQualifier, OkHttpClient::class, null, OkHttpClientFactory.instance, Kind.Factory)
        module.indexPrimaryType(FactoryInstanceFactory(def5))
        val def6 = BeanDefinition(rootScopeQualifier, Retrofit::class, null, ServiceFactory.retrofitProvider, Kind.Factory)
        module.indexPrimaryType(FactoryInstanceFactory(def6))
    }

    companion object {
        @JvmField
        val instance: CoreModule = CoreModule()
    }
}
