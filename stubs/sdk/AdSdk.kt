// Stand-in for the maker's ad module: the ad SDK's entry point (config, scope, splash manager, activity
// tracker, reward call). It loads no ads: feed ads are plain panels and a reward comes at once.
package sdk

import adconfig.AdSdkConfig
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class ActivityTracker : Application.ActivityLifecycleCallbacks {
    var resumed: Activity? = null
    override fun onActivityCreated(activity: Activity, state: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { resumed = activity }
    override fun onActivityPaused(activity: Activity) { if (resumed === activity) resumed = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

class LoadedAd : MutableLiveData<Any?>() {
    fun post(ad: Any?) = postValue(ad)
}

class SplashAdManager : ActivityTracker() {
    val loadedAd = LoadedAd()
}

object AdSdk {
    @JvmStatic lateinit var context: Context
    @JvmStatic lateinit var config: AdSdkConfig
    @JvmStatic val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmStatic val activityTracker = ActivityTracker()
    private val splash = SplashAdManager()
    @JvmStatic fun splashAdManager(): SplashAdManager = splash

    /** A reward ad of [type]: the stand-in shows none and reports the reward (-100) to [onState] at once. */
    @JvmStatic fun showRewardAd(activity: Activity, type: Int, onState: (Int) -> Unit) = onState(-100)

    /** A feed/banner ad: a plain labelled panel. */
    @JvmStatic fun feedAdView(context: Context): View = TextView(context).apply {
        text = "广告"
        gravity = Gravity.CENTER
        setTextColor(0xFF666666.toInt())
        setBackgroundColor(0xFFEEEEEE.toInt())
        minHeight = (60 * context.resources.displayMetrics.density).toInt()
    }
}
