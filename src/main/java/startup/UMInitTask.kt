package startup

import android.app.Activity
import com.umeng.commonsdk.UMConfigure
import sdk.AdSdk

/** Starts analytics with the app key and channel the ad SDK config holds; runs once per process. */
class UMInitTask(private val activity: Activity, private val navigation: MainNavigation) : StartupTask {
    override fun shouldRun(): Boolean = !UMConfigure.isInit

    override fun start(chain: TaskChain) {
        val config = AdSdk.config
        UMConfigure.init(activity, config.umengAppKey, config.channelProvider.channel)
        chain.next()
    }
}
