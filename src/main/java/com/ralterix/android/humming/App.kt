/*
 * Sets up process-wide services when the application starts: dependency injection, the activity
 * stack, ad SDK configuration, native libraries, logging, analytics pre-init, MMKV storage,
 * network monitoring, crash handling and the image pipeline. onCreate runs these in a fixed order,
 * and later steps read state set by earlier ones. The crash handler's ad dependencies feed the ad
 * config, AdSdk.config is assigned before its channel and Umeng key are read, and MMKV is
 * initialized before AdLocalCache.init runs. The ad SDK jobs are launched as coroutines on
 * AdSdk.scope, and onCreate does not wait for them.
 */
package com.ralterix.android.humming

import activity.ActivityStack
import adconfig.AdSdkConfig
import adsdk.AdSdk
import adsdk.AdSdkInitJob
import adsdk.AdSdkPostInitJob
import adsdk.AdSdkPrepareJob
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import appcore.AppCrashHandler
import appcore.AppInjection
import appcore.CrashHandlerJob
import i.ActionHandler
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.launch
import java.util.Stack
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import startup.ContextHolder
import timber.log.Timber
import util.AdLog
import util.NetworkMonitor
import com.facebook.drawee.view.SimpleDraweeView

class App : Application(), KoinComponent {

    /**
     * Built on first access under a lock, so concurrent first reads get one instance; onCreate
     * casts the value to AppCrashHandler, so the factory must produce that type or the cast
     * throws.
     */
    val crashHandler: Lazy<Any>

    init {
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        crashHandler = lazy(mode, AppInjection(this, 5))
        lazy(mode, AppInjection(this, 6))
    }

    /**
     * KoinComponent lookups go to the global Koin instance, which exists only after startKoin in
     * onCreate; resolving anything before that throws.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onCreate() {
        super.onCreate()

        //依赖注入：只允许启动一次
        val moduleSetup = ActionHandler(this, 5)
        // A second start throws KoinApplicationAlreadyStartedException.
        startKoin { moduleSetup.invoke(this) }

        ContextHolder.init(this)

        // Reading value here is what first creates the crash handler; its ad dependencies are used
        // just below.
        val handler = crashHandler.value as AppCrashHandler

        //activity
        if (ActivityStack.instance == null) {
            // The static instance is filled once per process, so the lifecycle callbacks are
            // registered only the first time.
            val activityStack = ActivityStack()
            activityStack.activities = Stack()
            activityStack.current = null
            ActivityStack.instance = activityStack
            registerActivityLifecycleCallbacks(activityStack)
        }

        //ad
        val dependencies = handler.adDependencies
        // The last argument is true only when the channel string equals "005".
        val adSdkConfig = AdSdkConfig(
            dependencies.appInfoProvider,
            dependencies.deviceInfoProvider,
            dependencies.channelProvider,
            dependencies.userInfoProvider,
            dependencies.reportProvider,
            dependencies.application,
            dependencies.channelProvider.channel() == "005"
        )
        AdSdk.context = applicationContext
        // System.loadLibrary throws UnsatisfiedLinkError if a library is missing, which aborts the
        // rest of onCreate; CpuDataNativeProvider.initLibrary runs only after both loads.
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        //注册日志树
        Timber.plant(AdLog.tree)

        AdLog.log("CJAdSdk.Init", "AdSdk init start.")
        // The Umeng pre-init below reads the key and channel back from AdSdk.config, so it must
        // stay after this assignment.
        AdSdk.config = adSdkConfig

        //umeng
        val context = applicationContext
        val sdkConfig = AdSdk.config
        val channel = AdSdk.config.channelProvider.channel()
        UMConfigure.preInit(context, sdkConfig.umengAppKey, channel)

        //mmkv
        AdLog.log("CJAdSdk.Init", "init MMKV.")
        // MMKV stores its files under filesDir/mmkv and logs only errors.
        MMKV.initialize(this, filesDir.absolutePath + "/mmkv", MMKVLogLevel.LevelError)

        AdLocalCache.init()

        //net
        AdLog.log("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The NetworkMonitor callback is told about networks with internet capability on either
        // cellular or Wi-Fi transport; a request with several transport types matches any one of
        // them.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            NetworkMonitor
        )

        // The prepare and init jobs are launched before the splash and tracker callbacks are
        // registered, and the post-init job after them.
        AdSdk.scope.launch(block = AdSdkPrepareJob(2, null))
        AdSdk.scope.launch(block = AdSdkInitJob(this, adSdkConfig, null))

        registerActivityLifecycleCallbacks(AdSdk.splashAdManager())
        registerActivityLifecycleCallbacks(AdSdk.activityTracker)

        AdSdk.scope.launch(block = AdSdkPostInitJob(2, null))

        // Replaces the process default uncaught exception handler before the handler's own job is
        // launched on its scope.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        handler.scope.launch(block = CrashHandlerJob(handler, null))

        //初始化图片加载
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).build(), null, false)
    }
}
