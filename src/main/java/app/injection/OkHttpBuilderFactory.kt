/*
 * Builds a new OkHttpClient.Builder with fixed connect, read and write timeouts and a pool keeping
 * up to 10 idle connections for 5 minutes. Every Interceptor registered in the scope is added as
 * an application interceptor, and basic-level logging is added as a network interceptor.
 * OkHttpClientFactory turns this builder into the client.
 */
package app.injection

import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OkHttpBuilderFactory private constructor() : (Scope, ParametersHolder) -> OkHttpClient.Builder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder {
        // Koin returns an empty list when no Interceptor is registered, leaving the logging
        // interceptor as the only one.
        val interceptors = scope.getAll<Interceptor>(Interceptor::class)
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            .apply {
                for (interceptor in interceptors) {
                    addInterceptor(interceptor)
                }
                addNetworkInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).also { it.level = HttpLoggingInterceptor.Level.BASIC })
            }
    }

    companion object {
        @JvmField
        val instance: OkHttpBuilderFactory = OkHttpBuilderFactory()
    }
}
