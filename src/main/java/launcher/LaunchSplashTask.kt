package launcher

import androidx.lifecycle.whenCreated
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import consent.ConsentManager
import kotlinx.coroutines.CoroutineScope

/** The launcher's flow once it is created: the consent step on first run, then the main screen, and the launcher finishes. */
class LaunchSplashTask(private val activity: SplashAdLauncherActivity, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.whenCreated {
            val manager = ConsentManager()
            if (!manager.isGranted()) {
                activity.showPrivacyDialog(manager, manager.isGranted())
                manager.awaitGranted()
            }
            activity.openMain()
            activity.finish()
        }
    }
}
