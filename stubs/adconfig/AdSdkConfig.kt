// Stand-in for the maker's ad module: the ad SDK's configuration, built from the app's providers.
package adconfig

import android.app.Application
import channel.ChannelProvider

class AppInfo(@JvmField val appClient: String, @JvmField val projectId: String, @JvmField val umengAppKey: String)

class AdSdkConfig(
    val appInfoProvider: () -> AppInfo,
    val deviceInfoProvider: () -> String,
    @JvmField val channelProvider: ChannelProvider,
    val userInfoProvider: () -> String?,
    val reportProvider: (String, Map<String, String>) -> Unit,
    val application: Application,
    val debugChannel: Boolean
) {
    @JvmField val appInfo: AppInfo = appInfoProvider()
    val umengAppKey: String get() = appInfo.umengAppKey
}
