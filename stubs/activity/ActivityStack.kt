// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served by the registries): the stack of live activities
// that its swipe-back manager keeps, under the names the app's start uses.
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

class ActivityStack : Application.ActivityLifecycleCallbacks {
    var activities: Stack<Activity>? = null
    var current: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities?.push(activity)
        current = activity
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities?.remove(activity)
        if (current === activity) current = activities?.lastOrNull()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmStatic
        var instance: ActivityStack? = null
    }
}
