// Stand-in for the maker's ad module: its crash handler, which also hands the ad SDK the app's providers.
// Crashes are kept in memory (no upload) and passed on to the previous handler.
package appcore

import adconfig.AppInfo
import android.app.Application
import channel.ChannelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.context.GlobalContext

class AdDependencies(
    val appInfoProvider: () -> AppInfo,
    val deviceInfoProvider: () -> String,
    val channelProvider: ChannelProvider,
    val userInfoProvider: () -> String?,
    val reportProvider: (String, Map<String, String>) -> Unit,
    val application: Application
)

class AppCrashHandler(application: Application) : Thread.UncaughtExceptionHandler {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val crashes = mutableListOf<String>()
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    val adDependencies: AdDependencies = AdDependencies(
        { AppInfo(property("appClient", "android"), property("projectId", ""), property("umengAppKey", "")) },
        { android.os.Build.MODEL },
        object : ChannelProvider {
            override val channel get() = property("channel", "001")
            override val realChannel get() = property("channel", "001")
        },
        { null },
        { _, _ -> },
        application
    )

    private fun property(key: String, default: String): String =
        GlobalContext.getOrNull()?.getProperty<String>(key) ?: default

    override fun uncaughtException(thread: Thread, error: Throwable) {
        crashes.add(error.stackTraceToString())
        previous?.uncaughtException(thread, error)
    }
}

/** Would upload the crashes kept from earlier runs; the stand-in has nowhere to send them. */
class CrashHandlerJob(private val handler: AppCrashHandler, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.crashes.clear()
    }
}
