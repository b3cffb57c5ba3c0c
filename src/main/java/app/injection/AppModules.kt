/*
 * Declares the app's Koin graph: the network definitions from NetworkModule, the channel and
 * interceptor singletons, a new PrivacyTextBuilder for each lookup, the WxLoginHolder singleton
 * and four view models.
 */
package app.injection

import app.injection.NetworkModule
import app.network.CommonParamsInterceptor
import app.privacy.PrivacyTextBuilder
import channel.AppChannel
import channelimpl.ChannelInfo
import com.ralterix.android.humming.ui.login.LoginViewModel
import com.ralterix.android.humming.viewmodel.CollectionViewModel
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import wechat.WxLoginHolder
import org.koin.dsl.bind
import org.koin.dsl.module

/** The app's Koin modules, loaded at start after the Android context and the property files. */
object AppModules {
    @JvmField
    val modules = module {
        includes(org.koin.core.module.Module().also(NetworkModule.dataDefiner))
        // The channel comes from the "channel" Koin property and falls back to "001" when it is
        // unset. The bind lets lookups by AppChannel, as in InjectInitializer, find this single
        // instance.
        single { ChannelInfo(getPropertyOrNull<String>("channel") ?: "001") } bind AppChannel::class
        factory { PrivacyTextBuilder() }
        // Bound as Interceptor, so a Koin lookup for an Interceptor gets this shared instance.
        single { CommonParamsInterceptor() } bind Interceptor::class
        single { WxLoginHolder() }
        viewModel { LoginViewModel() }
        viewModel { UserInfoViewModel() }
        viewModel { RecentlyViewModel() }
        viewModel { CollectionViewModel() }
    }
}
