package app.injection

import org.koin.core.module.Module

/** The modules the repositories' module includes: storage, network (Gson, OkHttp, Retrofit) and services. */
object Modules {
    @JvmField val storageModule = Module().also(NetworkModule.coreDefiner)
    @JvmField val networkModule = Module().also(CoreModule.instance)
    @JvmField val serviceModule = Module().also(NetworkModule.serviceDefiner)
}
