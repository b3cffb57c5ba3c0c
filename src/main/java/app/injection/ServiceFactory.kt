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
import logging.Logger
import login.LoginRepository
import okhttp3.OkHttpClient
import app.network.request.RecentlyRepository
import userinfo.UserInfoStore

/**
 * One class serves every binding here. caseIndex picks the branch, and any value above 12 falls
 * through to the last branch, which builds CollectionService.
 */
class ServiceFactory(@JvmField val caseIndex: Int) : (v5.a_2, s5.a_2) -> Any? {

    override fun invoke(scope: v5.a_2, parameters: s5.a_2): Any? {
        return when (caseIndex) {
            0 -> UserDataStore(scope.a<Context>(null, Context::class, null))
            1 -> AppDataStore(scope.a<Context>(null, Context::class, null))
            // Dates are written and parsed as "yyyy-MM-dd HH:mm:ss". Lenient mode also accepts
            // JSON that strict parsing would reject.
            2 -> GsonBuilder().disableInnerClassSerialization().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setLenient().create()
            3 -> ServerClock()
            4 -> AESConverterFactory(
                scope.a<Gson>(null, Gson::class, null),
                // Optional property, null when it is not registered
                (scope.d.c.b as Map<*, *>)["requestKey"] as String?
            )
            5 -> {
                val host = scope.d<String>("host")
                // The host is logged before the builder receives it.
                val message = "Network Retrofit base url is $host"
                // Priority 3 is debug
                Logger.delegate.log(3, null, message)
                val builder = E5.c0_2()
                builder.a(host)
                builder.b = scope.a<OkHttpClient>(null, OkHttpClient::class, null)
                // This is looked up under the AESConverterFactory key, so it is the singleton from
                // branch 4, built with the shared Gson.
                val converterFactory = scope.a<E5.p_2>(null, AESConverterFactory::class, null)
                builder.d.add(converterFactory)
                builder.b()
            }
            6 -> LoginRepository()
            7 -> RecentlyRepository()
            8 -> UserInfoStore()
            9 -> CollectionStore()
            // CoreModule registers E5.d0_2 as a factory kind, so each service branch runs branch 5
            // again with a new OkHttpClient.
            10 -> scope.a<E5.d0_2>(null, E5.d0_2::class, null).b(UserService::class.java)
            11 -> scope.a<E5.d0_2>(null, E5.d0_2::class, null).b(LoginService::class.java)
            12 -> scope.a<E5.d0_2>(null, E5.d0_2::class, null).b(RecentlyService::class.java)
            else -> scope.a<E5.d0_2>(null, E5.d0_2::class, null).b(CollectionService::class.java)
        }
    }

    /**
     * Each field's index must match a branch in invoke. Names do not always fit what is built; for
     * example, authProvider yields LoginRepository.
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
