/*
 * Resolves the factory-kind builder from the scope and builds it, so each client gets its own
 * builder, connection pool and interceptor chain.
 */
package app.injection

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OkHttpClientFactory private constructor() : (Scope, ParametersHolder) -> OkHttpClient {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return scope.get<OkHttpClient.Builder>(OkHttpClient.Builder::class, null, null).build()
    }

    companion object {
        @JvmField
        val instance: OkHttpClientFactory = OkHttpClientFactory()
    }
}
