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
import appinit.AppModuleSetup
import com.bumptech.glide.e_2
import com.facebook.drawee.view.SimpleDraweeView
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import dicomponent.DiComponent
import dicontext.DiGlobal
import dicore.DiApplication
import dicore.DiContainer
import dierror.DiStartException
import ext.AppExt
import image.ImageConfig
import image.ImageConfigBuilder
import image.ImageFactory
import imageview.ControllerBuilderSupplier
import startup.ContextHolder
import storage.MmkvLogLevel
import util.AdLog
import util.LogTree
import util.LogTrees
import util.NetworkMonitor
import java.util.Stack

class App : Application(), DiComponent {

    val crashHandler: Lazy<Any>

    init {
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        crashHandler = lazy(mode, AppInjection(this, 5))
        lazy(mode, AppInjection(this, 6))
    }

    override fun getKoin(): DiContainer = AppExt.diContainer()

    override fun onCreate() {
        super.onCreate()

        //依赖注入：只允许启动一次
        val moduleSetup = AppModuleSetup(this, 5)
        // Check and assignment share DiGlobal.lock, so two concurrent starts cannot both see a
        // null container. A second start throws DiStartException.
        synchronized(DiGlobal.lock) {
            val diApplication = DiApplication()
            if (DiGlobal.container != null) {
                throw DiStartException("A Koin Application has already been started", 2)
            }
            // The container is published before the modules are set up, so a later start attempt
            // is rejected even while this setup is still running.
            DiGlobal.container = diApplication.container
            moduleSetup.invoke(diApplication)
            diApplication.container.initInstances()
        }

        ContextHolder.init(this)

        // The first read of crashHandler runs its lazy initializer. The cast throws
        // ClassCastException if that value is not an AppCrashHandler.
        val handler = crashHandler.value as AppCrashHandler

        //activity
        if (ActivityStack.instance == null) {
            val activityStack = ActivityStack()
            activityStack.activities = Stack()
            activityStack.current = null
            ActivityStack.instance = activityStack
            registerActivityLifecycleCallbacks(activityStack)
        }

        //ad
        val dependencies = handler.adDependencies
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
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        //注册日志树
        val forest = LogTrees.forest
        val tree: LogTree = AdLog.tree
        // Planting the forest into itself would make every log call re-enter the forest. require
        // throws IllegalArgumentException instead.
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = LogTrees.trees
        // treeArray is rebuilt under the same lock as the add, so the array always includes the
        // tree just planted.
        synchronized(trees) {
            trees.add(tree)
            LogTrees.treeArray = trees.toTypedArray()
        }

        AdLog.log("CJAdSdk.Init", "AdSdk init start.")
        // The config is assigned here because the Umeng pre-init below reads it back from
        // AdSdk.config.
        AdSdk.config = adSdkConfig

        //umeng
        val context = applicationContext
        val sdkConfig = AdSdk.config
        val channel = AdSdk.config.channelProvider.channel()
        UMConfigure.preInit(context, sdkConfig.umengAppKey, channel)

        //mmkv
        AdLog.log("CJAdSdk.Init", "init MMKV.")
        MMKV.q(this, filesDir.absolutePath + "/mmkv", MmkvLogLevel.LevelError)

        AdLocalCache.init()

        //net
        AdLog.log("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With two transport types, a network matches if it has internet and is either cellular or
        // Wi-Fi.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            NetworkMonitor
        )

        // Jobs are launched in the order prepare, init, post-init, all in AdSdk.scope.
        e_2.s(AdSdk.scope, null, 0, AdSdkPrepareJob(2, null), 3)
        e_2.s(AdSdk.scope, null, 0, AdSdkInitJob(this, adSdkConfig, null), 3)

        registerActivityLifecycleCallbacks(AdSdk.splashAdManager())
        registerActivityLifecycleCallbacks(AdSdk.activityTracker)

        e_2.s(AdSdk.scope, null, 0, AdSdkPostInitJob(2, null), 3)

        // Installed only after ad setup, so an uncaught exception before this line goes to the
        // previous default handler.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        e_2.s(handler.scope, null, 0, CrashHandlerJob(handler, null), 3)

        //初始化图片加载
        val imageConfigBuilder = ImageConfigBuilder(this)
        val imageConfig = ImageConfig(imageConfigBuilder)
        ImageFactory.instance = ImageFactory(imageConfig)

        SimpleDraweeView.f = ControllerBuilderSupplier(this)
    }
}
