package app.injection

import clock.ServerClock
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.converter.AESConverterFactory
import okhttp3.OkHttpClient

class CoreModule : (r5.a_2) -> Unit {

    override fun invoke(module: r5.a_2) {
        // Gson, the clock and the converter factory are singletons. The converter factory resolves
        // Gson when it is built.
        val def1 = C0.b.v(
            n5.b(u5.a_2.e, Gson::class, ServiceFactory.gsonProvider, n5.d.Singleton),
            module
        )
        if (module.a) module.c.add(def1)
        val def2 = C0.b.v(
            n5.b(u5.a_2.e, ServerClock::class, ServiceFactory.clockProvider, n5.d.Singleton),
            module
        )
        if (module.a) module.c.add(def2)
        val def3 = C0.b.v(
            n5.b(u5.a_2.e, AESConverterFactory::class, ServiceFactory.converterFactoryProvider, n5.d.Singleton),
            module
        )
        if (module.a) module.c.add(def3)
        // The builder, the client and E5.d0_2 are factory kind, so every lookup runs the provider
        // and builds a new object.
        val def4 = n5.b(u5.a_2.e, OkHttpClient.Builder::class, OkHttpBuilderFactory.instance, n5.d.Factory)
        module.a(p5.a_2(def4))
        val def5 = n5.b(u5.a_2.e, OkHttpClient::class, OkHttpClientFactory.instance, n5.d.Factory)
        module.a(p5.a_2(def5))
        val def6 = n5.b(u5.a_2.e, E5.d0_2::class, ServiceFactory.retrofitProvider, n5.d.Factory)
        module.a(p5.a_2(def6))
    }

    companion object {
        @JvmField
        val instance: CoreModule = CoreModule()
    }
}
