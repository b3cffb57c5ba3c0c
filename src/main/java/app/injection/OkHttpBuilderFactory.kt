package app.injection

import b5.a_2
import b5.b
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpBuilderFactory private constructor() : (v5.a_2, s5.a_2) -> OkHttpClient.Builder {

    override fun invoke(scope: v5.a_2, parameters: s5.a_2): OkHttpClient.Builder {
        // Every registered Interceptor is added in the order returned, as an application
        // interceptor ahead of the network one.
        val interceptors = scope.b<Interceptor>(Interceptor::class)
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            .apply {
                for (interceptor in interceptors) {
                    addInterceptor(interceptor)
                }
                addNetworkInterceptor(b(a_2.d0).also { it.c = 1 })
            }
    }

    companion object {
        @JvmField
        val instance: OkHttpBuilderFactory = OkHttpBuilderFactory()
    }
}
