package startup

import adsdk.AdSdkState
import android.app.Activity

/** Marks the ad SDK ready for the main screen; runs once per process. */
class SDKInitTask(private val activity: Activity) : StartupTask {
    override fun shouldRun(): Boolean = !AdSdkState.initialized || !initialized

    override fun start(chain: TaskChain) {
        initialized = true
        chain.next()
    }

    companion object {
        @JvmStatic var initialized = false
    }
}
