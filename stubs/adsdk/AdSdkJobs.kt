// Stand-in for the maker's ad module: the ad SDK's start jobs. They only mark the SDK's state; no network.
package adsdk

import adconfig.AdSdkConfig
import android.app.Application
import kotlinx.coroutines.CoroutineScope

object AdSdkState {
    @JvmStatic var prepared = false
    @JvmStatic var initialized = false
    @JvmStatic var postInitialized = false
}

class AdSdkPrepareJob(private val kind: Int, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { AdSdkState.prepared = true }
}

class AdSdkInitJob(private val app: Application, private val config: AdSdkConfig, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { AdSdkState.initialized = true }
}

class AdSdkPostInitJob(private val kind: Int, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { AdSdkState.postInitialized = true }
}
