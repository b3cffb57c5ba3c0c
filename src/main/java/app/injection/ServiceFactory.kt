/*
 * Serves as the single Koin provider type for most definitions, switching on the case index fixed
 * at construction to build the matching object. Cases 0 to 9 create data stores, the JSON
 * instance, the clock, the converter, Retrofit and repositories. Cases 10 and up ask the scope for
 * a Retrofit and create one API interface from it. The companion holds one instance per case and
 * the definition modules pass these as providers, so each index must build the type its definition
 * is registered under.
 */
package app.injection

import android.content.Context
import clock.ServerClock
import app.repository.CollectionStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralterix.android.repository.network.api.converter.AESConverterFactory
import com.ralterix.android.repository.network.api.service.CollectionService
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.RecentlyService
import com.ralterix.android.repository.network.api.service.UserService
import app.datastore.AppDataStore
import app.datastore.UserDataStore
import timber.log.Timber
import login.LoginRepository
import okhttp3.OkHttpClient
import app.network.request.RecentlyRepository
import userinfo.UserInfoStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Returning Any? lets one class serve every definition; any index above 12 builds
 * CollectionService.
 */
class ServiceFactory(@JvmField val caseIndex: Int) : (Scope, ParametersHolder) -> Any? {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (caseIndex) {
            0 -> UserDataStore(scope.get<Context>(Context::class, null, null))
            1 -> AppDataStore(scope.get<Context>(Context::class, null, null))
            // Lenient mode lets Gson accept malformed JSON that strict parsing rejects, and dates
            // use one fixed pattern with 24-hour time to the second.
            2 -> GsonBuilder().disableInnerClassSerialization().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setLenient().create()
            3 -> ServerClock()
            // Needs the Gson definition from case 2 in the same scope.
            4 -> AESConverterFactory(
                scope.get<Gson>(Gson::class, null, null),
                // Optional property, null when it is not registered
                scope.getPropertyOrNull<String>("requestKey")
            )
            5 -> {
                // getProperty throws when host is missing, unlike the OrNull lookup in case 4, and
                // Retrofit's baseUrl throws for a value that is not a valid HTTP or HTTPS URL.
                val host = scope.getProperty<String>("host")
                val message = "Network Retrofit base url is $host"
                // Priority 3 is debug
                Timber.log(3, message)
                val builder = Retrofit.Builder()
                builder.baseUrl(host)
                // Triggers OkHttpClientFactory, which builds a fresh builder and client for this
                // Retrofit.
                builder.client(scope.get<OkHttpClient>(OkHttpClient::class, null, null))
                // Looked up by the AESConverterFactory key, the type CoreModule registers the
                // singleton under, then used as a plain Converter.Factory.
                val converterFactory = scope.get<Converter.Factory>(AESConverterFactory::class, null, null)
                builder.addConverterFactory(converterFactory)
                builder.build()
            }
            6 -> LoginRepository()
            7 -> RecentlyRepository()
            8 -> UserInfoStore()
            9 -> CollectionStore()
            // CoreModule registers Retrofit as a factory kind, so each service branch runs branch 5
            // again with a new OkHttpClient.
            10 -> scope.get<Retrofit>(Retrofit::class, null, null).create(UserService::class.java)
            11 -> scope.get<Retrofit>(Retrofit::class, null, null).create(LoginService::class.java)
            12 -> scope.get<Retrofit>(Retrofit::class, null, null).create(RecentlyService::class.java)
            else -> scope.get<Retrofit>(Retrofit::class, null, null).create(CollectionService::class.java)
        }
    }

    /**
     * Each constant fixes one case index, so these numbers and the branches of invoke must stay in
     * step.
     */
    companion object {
        @JvmField
        val storageProvider: ServiceFactory = ServiceFactory(0)
        @JvmField
        val appProvider: ServiceFactory = ServiceFactory(1)
        @JvmField
        val gsonProvider: ServiceFactory = ServiceFactory(2)
        @JvmField
        val clockProvider: ServiceFactory = ServiceFactory(3)
        @JvmField
        val converterFactoryProvider: ServiceFactory = ServiceFactory(4)
        @JvmField
        val retrofitProvider: ServiceFactory = ServiceFactory(5)
        @JvmField
        val authProvider: ServiceFactory = ServiceFactory(6)
        @JvmField
        val tokenProvider: ServiceFactory = ServiceFactory(7)
        @JvmField
        val cacheProvider: ServiceFactory = ServiceFactory(8)
        @JvmField
        val dispatcherProvider: ServiceFactory = ServiceFactory(9)
        @JvmField
        val userServiceProvider: ServiceFactory = ServiceFactory(10)
        @JvmField
        val loginServiceProvider: ServiceFactory = ServiceFactory(11)
        @JvmField
        val recentlyServiceProvider: ServiceFactory = ServiceFactory(12)
        @JvmField
        val collectionServiceProvider: ServiceFactory = ServiceFactory(13)
    }
}
