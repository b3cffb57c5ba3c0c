package app.injection

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OkHttpClientFactory private constructor() : (v5.a_2, s5.a_2) -> OkHttpClient {

    override fun invoke(scope: v5.a_2, parameters: s5.a_2): OkHttpClient {
        // Each call resolves a fresh builder, so interceptors are collected again for every
        // client.
        return scope.get<OkHttpClient.Builder>(OkHttpClient.Builder::class, null, null).build()
    }

    companion object {
        @JvmField
        val instance: OkHttpClientFactory = OkHttpClientFactory()
    }
}
