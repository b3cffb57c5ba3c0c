package app.injection

import okhttp3.OkHttpClient

class OkHttpClientFactory private constructor() : (v5.a_2, s5.a_2) -> OkHttpClient {

    override fun invoke(scope: v5.a_2, parameters: s5.a_2): OkHttpClient {
        // Each call resolves a fresh builder, so interceptors are collected again for every
        // client.
        return scope.a<OkHttpClient.Builder>(null, OkHttpClient.Builder::class, null).build()
    }

    companion object {
        @JvmField
        val instance: OkHttpClientFactory = OkHttpClientFactory()
    }
}
