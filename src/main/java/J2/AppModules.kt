package J2

import app.injection.NetworkModule
import app.network.CommonParamsInterceptor
import app.privacy.PrivacyTextBuilder
import channel.AppChannel
import channelimpl.ChannelInfo
import okhttp3.Interceptor
import org.koin.dsl.bind
import org.koin.dsl.module

/** The app's Koin modules, loaded at start after the Android context and the property files. */
object AppModules {
    @JvmField
    val modules = module {
        includes(org.koin.core.module.Module().also(NetworkModule.dataDefiner))
        single { ChannelInfo(getPropertyOrNull<String>("channel") ?: "001") } bind AppChannel::class
        factory { PrivacyTextBuilder() }
        single { CommonParamsInterceptor() } bind Interceptor::class
    }
}
